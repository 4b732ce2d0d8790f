/*
 * Locks the device when admin rights are being removed or are gone, but only after a parent
 * account has been set up, which it checks as both the email and password settings being stored.
 * In that case it queues a parent alert, brings up the system Settings app, sets the device
 * password to the stored settings password, locks the screen, and records the lock in analytics. A
 * failed password change or lock is logged and does not stop the later steps.
 */
package com.calderio.settings;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.analytics.tracking.AnalyticsTracker;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.account.ParentAlertService;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;

public class DeviceAdminLocker {

  private static final TaggedLogger LOG = TaggedLogger.forTag("DeviceAdminUtils");

  private Context context;

  public DeviceAdminLocker(Context context) {
    this.context = context;
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK is needed because the held context may not be an activity; CLEAR_TASK
   * starts Settings from its root screen.
   */
  private void launchSettings() {
    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(
        "com.android.settings");
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    context.startActivity(launchIntent);
  }

  /**
   * The alert extra is 1 when the lock follows a completed disable and 2 when a disable has only
   * been requested; ParentAlertService is queued under a fixed job id.
   */
  private void sendLockedAlert(boolean afterDeviceAdminDisabled) {
    LOG.info("sendLockedAlert, deviceAdminDisabled=" + afterDeviceAdminDisabled);
    Intent intent = new Intent();
    if (afterDeviceAdminDisabled) {
      intent.putExtra("alert", 1);
    } else {
      intent.putExtra("alert", 2);
    }
    AbstractSTIntentService.enqueueJob(
        context,
        intent,
        ParentAlertService.class,
        2067
    );
  }

  public void lockIfPossible(boolean afterDeviceAdminDisabled) {
    LOG.info("lockIfPossible, flavor=sideload, deviceAdminDisabled=" + afterDeviceAdminDisabled);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Both keys must be present; if either is missing, nothing else happens and only a log line is
    // written.
    if (prefs.contains(context.getString(R.string.settings_email_key)) &&
        prefs.contains(context.getString(R.string.settings_password_key))) {
      sendLockedAlert(afterDeviceAdminDisabled);
      launchSettings();
      DevicePolicyManager dpm =
          (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
      try {
        // Reads the same password setting whose presence was just checked.
        String passwordToSet = prefs.getString(
            context.getString(R.string.settings_password_key),
            "password"
        );
        LOG.info("Changing device password");
        // resetPassword returning false is only logged; the lockNow step below still runs.
        if (!dpm.resetPassword(passwordToSet, DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY)) {
          LOG.warn("Failed to change device password - rejected by policy manager");
        } else {
          LOG.info("Device password change succeeded");
        }
      } catch (Throwable e) {
        /* On nougat and later, resetting the password can fail if a screen lock is already set.
         * In this case, a message is shown on the user's screen.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Bundle data = new Bundle();
          data.putString("message", context.getResources().getString(R.string.accessibility_feature_blocked));
          data.putString("blockType", BlockedAppCustomization.SYSTEM_BLOCKED.name());
          Message message = new Message();
          message.setData(data);
          BlockedAppOverlayProvider.getInstance(context).getCallbackHandler().sendMessage(message);
          LOG.warnWithThrowable("Failed to change device password on nougat device - screen lock may already be set", e);
        } else {
          LOG.errorWithThrowable("Unexpected failure to change device password on pre-nougat device", e);
        }
      }

      try {
        // Runs whether or not the password change worked.
        dpm.lockNow();
        LOG.info("Device lock succeeded");
      } catch (Throwable e) {
        LOG.errorWithThrowable("Failed to lock device", e);
      }
      // Tracked after the lock attempt, even when lockNow threw.
      AnalyticsTracker.get().track(context, "settings_action", "device_admin", "locked");
    } else {
      LOG.info("Cannot lock device, missing email or password");
    }
  }
}
