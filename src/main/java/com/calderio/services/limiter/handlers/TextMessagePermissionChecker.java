/*
 * Raises a text-message-permission exception on API 23 or later when that permission is missing
 * while account monitoring and mobile message monitoring are both enabled. It never returns true
 * and never stops the chain. The factory adds it only when the text-message feature is on.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.exceptions.TextMessagesPermissionDisabledException;

import java.util.concurrent.TimeUnit;

public class TextMessagePermissionChecker extends AbstractLimiter {

    private static final TaggedLogger LOG = TaggedLogger.forTag("TextMessagePermissionChecker");
    /**
     * Window for the foreground check. While that check reports true, no exception is raised.
     */
    public static final long checkIntervalMillis = TimeUnit.SECONDS.toMillis(3);

    private SharedPreferences preferences;
    private AndroidSystem system;
    private final Resources resources;

    TextMessagePermissionChecker(Context context, SharedPreferences preferences, AndroidSystem system) {
        this.system = system;
        this.preferences = preferences;
        resources = context.getResources();
        LOG.debug("Instantiated TextMessagePermissionChecker");
    }

    @Override
    protected boolean isSelfActive() {
        return system.getSdkVersion() >= Build.VERSION_CODES.M;
    }

    @Override
    protected boolean enforce(final AppEvent appEvent) throws BaseLimiterException {
        // Same SDK test as isSelfActive, so enforce does nothing below API 23.
        if (system.getSdkVersion() >= Build.VERSION_CODES.M) {

            // The exception is thrown only when the permission is missing, both settings are true
            // (absent keys read as false) and the foreground check is false.
            if (!system.isTextMessagePermissionEnabled()
                    && preferences.getBoolean(resources.getString(R.string.account_monitor_enabled), false)
                    && preferences.getBoolean(resources.getString(R.string.settings_monitor_mobile_message_enabled), false)
                    && !system.isScreenTimeInForeground(TextMessagePermissionChecker.checkIntervalMillis)) {

                throw new TextMessagesPermissionDisabledException(resources.getString(R.string.txt_msg_permission_disabled));

            }
        }
        return false;
    }

    @Override
    protected boolean stopsChain() { return false; }

}
