package com.calderio.activities.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.settings.SettingsUtils;

/**
 * Opens, one after another, the permission steps of the setup wizard that are still missing, then
 * returns RESULT_OK with an (empty) Intent. A step left without RESULT_OK ends it.
 */
public class SetupAssistanceActivity extends Activity {

  /**
   * The first permission step, in the wizard's order (BaseSetupActivity), whose permission is still
   * missing on this device; null when none is.
   */
  public static Class<? extends Activity> getPendingSetupStep(Context context) {
    AndroidSystem system = AndroidSystemProvider.get(context);
    boolean atLeastM = system.isSdkAtLeast(Build.VERSION_CODES.M);
    if (!system.isDeviceAdmin()) {
      return DeviceAdminActivity.class;
    }
    if (system.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) && system.isUsageStatsSupported(false)
        && !system.isUsageStatsEnabled()) {
      return AppUsageActivity.class;
    }
    if (system.hasHuaweiProtectedApps() && !system.isHuaweiProtectedApp()) {
      return ProtectedAppsActivity.class;
    }
    if (atLeastM && system.getDrawOverlaysPermissionLevel() != AndroidSystem.PermissionLevel.ENABLED) {
      return DrawOverAppsActivity.class;
    }
    // The location step only asks when the account uses geolocation (LocationServiceActivity).
    if (atLeastM && PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(context.getString(R.string.account_geolocation_activiated), false)
        && !system.isLocationServiceEnabled()) {
      return LocationServiceActivity.class;
    }
    if (atLeastM && !SettingsUtils.isIgnoringBatteryOptimizations(context)) {
      return IgnoreBatteryOptimizationActivity.class;
    }
    if (!system.isAccessibilityServiceEnabled()) {
      return AccessibilityServiceActivity.class;
    }
    return null;
  }

  private Class<? extends Activity> lastStep;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    openNextStep();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      openNextStep();
    } else {
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  private void openNextStep() {
    Class<? extends Activity> step = getPendingSetupStep(this);
    // A step that answered OK but is still missing (e.g. the battery step gives up after four
    // tries) is not opened again.
    if (step == null || step == lastStep) {
      setResult(RESULT_OK, new Intent());
      finish();
    } else {
      lastStep = step;
      startActivityForResult(new Intent(this, step), 1);
    }
  }
}
