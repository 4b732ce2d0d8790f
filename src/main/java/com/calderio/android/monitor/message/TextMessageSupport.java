package com.calderio.android.monitor.message;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.calderio.R;
import com.calderio.ScreenTimeApplication;

/**
 * The text-message monitor: whether the parent switched it on, and whether the app may read SMS.
 */
public class TextMessageSupport {

  /** True when text-message monitoring is on in the settings synced from the parent. */
  public static boolean isFeatureEnabled() {
    // Without an application context the feature reads as off. A setting that was never stored
    // also reads as off.
    final Context context = ScreenTimeApplication.getAppContext();
    return context != null && PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(context.getString(R.string.settings_monitor_mobile_message_enabled), false);
  }

  /**
   * Only READ_SMS is checked. No other SMS permission is asked about.
   */
  public static boolean isPermissionGranted(Context context) {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)
           == PackageManager.PERMISSION_GRANTED;
  }
}
