/*
 * Handles multi-window status broadcasts and blocks multi-window only when the running extra is
 * true. The app's own action sends the user to the home screen and then opens the blocked-app
 * activity. The Samsung action instead posts a message with a localized text and the MULTI_WINDOW
 * block type to the blocked-app overlay's callback handler. Any other action, or an intent without
 * the extra, is ignored.
 */
package com.calderio.multiwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.calderio.R;
import com.calderio.logging.TaggedLogger;
import com.calderio.util.StringUtils;
import com.calderio.services.limiter.activities.BlockedAppActivity;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;
import com.calderio.services.limiter.overlays.BlockedAppOverlay;

/**
 * Receives intents dispatched when the system notifies that multi-window status is now active.
 */
public class SamsungMultiWindowStatusReceiver extends BroadcastReceiver {
    private final static TaggedLogger log = TaggedLogger.forTag("SamsungMultiWindowStatusReceiver");

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Just exit if intent is invalid.
        if (intent == null || context == null)
            return;

        log.debug("Received intent: " + intent.getAction());

        // Checking the intent action.
        String action = intent.getAction();
        if ((StringUtils.equalsStrings("com.sec.android.action.NOTIFY_MULTIWINDOW_STATUS", action) ||
            StringUtils.equalsStrings("com.calderio.multiwindow.action.NOTIFY_MULTIWINDOW_STATUS", action))
            && intent.hasExtra("com.sec.android.extra.MULTIWINDOW_RUNNING"))
        {
            try {
                // Check the Extra data.
                boolean isMultiWindowRunning = intent.getBooleanExtra("com.sec.android.extra.MULTIWINDOW_RUNNING", false);
                // getBooleanExtra returns the false default when the extra is not a boolean, so
                // such a value is handled like a stopped multi-window.
                if (isMultiWindowRunning) {
                    if (StringUtils.equalsStrings("com.calderio.multiwindow.action.NOTIFY_MULTIWINDOW_STATUS", action)) {
                        // The home intent starts first and the blocked-app activity second. Both
                        // carry FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an
                        // activity.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startMain);
                        Intent launchIntent = new Intent(context.getApplicationContext(), BlockedAppActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                    else {
                        log.debug("MULTIWINDOW_RUNNING=true - blocking multi window");
                        Bundle data = new Bundle();
                        data.putString("message", context.getResources().getString(R.string.overlay_multi_window_blocked));
                        data.putString("blockType", BlockedAppCustomization.MULTI_WINDOW.name());
                        // Only the data bundle is set on this Message; sendMessage hands it to the
                        // overlay's handler, which runs it on that handler's thread.
                        Message msg = new Message();
                        msg.setData(data);

                        BlockedAppOverlay overlay = BlockedAppOverlayProvider.getInstance(context);
                        overlay.getCallbackHandler().sendMessage(msg);
                    }
                }
                else {
                    log.debug("MULTIWINDOW_RUNNING=false");
                }
            }
            catch (Exception ex) {
                // Failures while reading the extra, loading the string or starting activities are
                // logged at debug level and swallowed, so onReceive still returns normally.
                log.debugWithThrowable("MULTIWINDOW_RUNNING extra could not be read: " + ex.toString(), ex);
            }
        }
    }
}
