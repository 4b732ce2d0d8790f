/*
 * Handles the result of the unblock password prompt. On acceptance it pauses limits with 180,
 * removes the listener's overlay view from the WindowManager, clears the overlay's showing flag
 * and relaunches the blocked package. Cancellation leaves the overlay in place.
 */
package com.calderio.services.limiter.overlays;

import android.content.Intent;

import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.settings.PasswordPromptDialog;

/*
        Called by the password prompt shown from UnblockClickListener

    */
class PasswordCallback implements PasswordPromptDialog.PasswordPromptCallback {

    final UnblockClickListener owner;

    PasswordCallback(UnblockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPasswordAccepted() {
        try {
            SessionLimiterService.pauseLimits(180, owner.context);
            owner.overlay.getWindowManager(owner.context).removeView(owner.view);
            owner.overlay.setShowing(false);

            // getLaunchIntentForPackage returns null for a package without a launch activity, and
            // then nothing is started; any exception in these steps is only logged.
            Intent intent = owner.context.getPackageManager().getLaunchIntentForPackage(owner.packageName);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                owner.context.startActivity(intent);
            }
        } catch (Exception e) {
            BlockedAppOverlayImpl.LOG.error(e.getMessage());
        }
    }

    @Override
    public void onPasswordCancelled() {
        // this implementation does nothing..
    }

}
