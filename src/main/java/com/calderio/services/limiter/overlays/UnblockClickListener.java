/*
 * Holds the overlay, context, root view and blocked package for PasswordCallback, and builds a new
 * password dialog on each click.
 */
package com.calderio.services.limiter.overlays;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.calderio.settings.PasswordPromptDialog;

/*
        This OnClick shows the password prompt that unblocks the app.
    */
class UnblockClickListener implements OnClickListener {
    final BlockedAppOverlayImpl overlay;
    final Context context;
    final View view;
    final String packageName;

    UnblockClickListener(BlockedAppOverlayImpl overlay, Context context, View view, String packageName) {
        this.overlay = overlay;
        this.context = context;
        this.view = view;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        Dialog alert = new PasswordPromptDialog(context, new PasswordCallback(this)).createDialog();
        // The dialog gets an overlay window type, TYPE_APPLICATION_OVERLAY from Android O and
        // TYPE_SYSTEM_ALERT before, so it can appear above the overlay it was opened from.
        alert.getWindow().setType(overlay.system.isSdkAtLeast(Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        alert.show();
    }

}
