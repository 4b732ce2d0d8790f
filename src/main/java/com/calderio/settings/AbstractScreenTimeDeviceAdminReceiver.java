/*
 * Lets the app act as a device administrator that tries to lock the device when admin rights are
 * being removed or have been removed. It keeps one flag in its own private preferences file:
 * whether admin is expected to be active. onEnabled sets the flag and onDisabled reads and clears
 * it, so a lock after disabling only happens if onEnabled ran first. Subclasses supply the locking
 * through lockDevice. On API 21 and later, when the app is device owner, enabling admin or
 * finishing profile provisioning also re-enables every listed system app.
 */
package com.calderio.settings;

import android.annotation.TargetApi;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.logging.TaggedLogger;

import java.util.List;

/**
 * Base for the concrete ScreenTimeDeviceAdminReceiver, which getComponentName names as the admin
 * component.
 */
public abstract class AbstractScreenTimeDeviceAdminReceiver extends DeviceAdminReceiver {

  private static final TaggedLogger LOG =
      TaggedLogger.forTag("AbstractScreenTimeDeviceAdminReceiver");

  /**
   * Kept in its own preferences file, apart from the default settings, so admin state is stored
   * separately from user settings.
   */
  private static final String DEVICE_ADMIN_PREFS = "screen_time_device_admin";
  private static final String KEY_EXPECTED_STATUS = "st_device_admin_expected";

  private SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(DEVICE_ADMIN_PREFS, Context.MODE_PRIVATE);
  }

  public static ComponentName getComponentName(Context context) {
    return new ComponentName(
        context.getApplicationContext(),
        ScreenTimeDeviceAdminReceiver.class);
  }

  /**
   * Static so callers outside the receiver can set the flag. commit() writes synchronously, so the
   * value is stored before onDisabled or onEnabled moves on.
   */
  public static void setExpectedDeviceAdmin(Context context, boolean deviceAdminExpected) {
    context.getSharedPreferences(DEVICE_ADMIN_PREFS, Context.MODE_PRIVATE).edit()
        .putBoolean(KEY_EXPECTED_STATUS, deviceAdminExpected)
        .commit();
  }

  void showStatusToast(Context context, String status) {
    CharSequence text = context.getString(R.string.admin_receiver_status, status);
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  // Called when device admin is about to be disabled or has been disabled.
  protected abstract void lockDevice(Context context, boolean afterDeviceAdminDisabled);

  @Override
  public CharSequence onDisableRequested(Context context, Intent intent) {
    LOG.info("onDisableRequested");
    AndroidSystem system = AndroidSystemProvider.get(context);
    // A device owner is not locked here; otherwise the device is locked before the system shows
    // the returned warning text.
    if (!system.isDeviceOwner()) lockDevice(context, false);
    return context.getString(R.string.admin_receiver_status_disable_warning);
  }

  @Override
  public void onDisabled(Context context, Intent intent) {
    // Defaults to false, so if admin was never recorded as enabled, a disable leads to no lock.
    boolean deviceAdminExpected = getPreferences(context).getBoolean(KEY_EXPECTED_STATUS, false);
    LOG.info("onDisabled, deviceAdminExpected=" + deviceAdminExpected);
    // Cleared before locking, so a second disable without a new onEnabled does not lock again.
    setExpectedDeviceAdmin(context, false);
    AndroidSystem system = AndroidSystemProvider.get(context);
    if (!system.isDeviceOwner() && deviceAdminExpected) {
      LOG.info("Attempting to lock device");
      lockDevice(context, true);
    }
    showStatusToast(context, context.getString(R.string.admin_receiver_status_disabled));
  }

  @TargetApi(21)
  private void enableAllSystemApps(Context context) {
    AndroidSystem system = AndroidSystemProvider.get(context);
    // All three checks must pass: API 21 or later, device owner, and active admin.
    if (system.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP &&
        system.isDeviceOwner() && system.isDeviceAdmin()) {
      ComponentName cn = getComponentName(context);
      DevicePolicyManager dpm
          = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
      PackageManager packageManager = context.getPackageManager();
      // This flag widens the list beyond the packages currently installed for the user.
      List<PackageInfo> packages = packageManager.getInstalledPackages(
          PackageManager.GET_UNINSTALLED_PACKAGES
      );
      for (PackageInfo packageInfo : packages) {
        // Each package is tried on its own, so one package that throws does not stop the rest.
        try {
          dpm.enableSystemApp(cn, packageInfo.packageName);
        } catch (Exception e) {
          // ignore
        }
      }
    }
  }

  @Override
  public void onEnabled(Context context, Intent intent) {
    LOG.info("onEnabled");
    showStatusToast(context, context.getString(R.string.admin_receiver_status_enabled));
    enableAllSystemApps(context);
    // Recorded last, after the toast and the system-app pass.
    setExpectedDeviceAdmin(context, true);
  }

  @Override
  @TargetApi(21)
  public void onProfileProvisioningComplete(Context context, Intent intent) {
    LOG.info("onProfileProvisioningComplete");
    // The base class runs first, then system apps are re-enabled, as in onEnabled.
    super.onProfileProvisioningComplete(context, intent);
    enableAllSystemApps(context);
  }
}
