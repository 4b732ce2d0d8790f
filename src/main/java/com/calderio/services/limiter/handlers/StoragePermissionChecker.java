/*
 * Raises a storage-permission exception on API 23 or later when storage permission is missing
 * while account monitoring and photo monitoring are both enabled. It never returns true and never
 * stops the chain.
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
import com.calderio.services.limiter.exceptions.StoragePermissionDisabledException;

import java.util.concurrent.TimeUnit;

public class StoragePermissionChecker extends AbstractLimiter {

    private static final TaggedLogger LOG = TaggedLogger.forTag("StoragePermissionChecker");
    /**
     * Window for the foreground check. While that check reports true, the exception is held back.
     */
    public static final long checkIntervalMillis = TimeUnit.SECONDS.toMillis(3);

    private SharedPreferences preferences;
    private AndroidSystem system;
    private final Resources resources;

    StoragePermissionChecker(Context context, SharedPreferences preferences, AndroidSystem system) {
        this.system = system;
        this.preferences = preferences;
        resources = context.getResources();
        LOG.debug("Instantiated StoragePermissionChecker");
    }

    @Override
    protected boolean isSelfActive() {
        return system.getSdkVersion() >= Build.VERSION_CODES.M;
    }

    @Override
    protected boolean enforce(final AppEvent appEvent) throws BaseLimiterException {
        // Repeats the isSelfActive SDK test, so enforce does nothing below API 23.
        if (system.getSdkVersion() >= Build.VERSION_CODES.M) {

            // All four must hold: permission missing, both settings true (missing keys count as
            // false), and the foreground check false. If any fails, the event passes with false.
            if (!system.isStoragePermissionEnabled()
                    && preferences.getBoolean(resources.getString(R.string.account_monitor_enabled), false)
                    && preferences.getBoolean(resources.getString(R.string.settings_monitor_photo_enabled), false)
                    && !system.isScreenTimeInForeground(StoragePermissionChecker.checkIntervalMillis)) {

                throw new StoragePermissionDisabledException(resources.getString(R.string.storage_permission_disabled));

            }
        }
        return false;
    }

    @Override
    protected boolean stopsChain() { return false; }

}
