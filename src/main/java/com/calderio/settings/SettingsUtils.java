/*
 * Static helpers for settings screens. A group of checks tells how far activation has gone by
 * testing that given preference keys hold values in the default shared preferences. Other helpers
 * ask the system to exempt the app from battery optimizations or report whether it already is,
 * compare or style the action bar.
 */
package com.calderio.settings;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.calderio.R;
import com.calderio.logging.TaggedLogger;

import java.util.Map;

public class SettingsUtils {

  private static final TaggedLogger LOG = TaggedLogger.forTag("SettingUtils");

  /**
   * Needs only the parent account id and activation code.
   */
  public static boolean hasParentLinkSettings(Context context) {
    return hasAllPrefKeys(
        context,
        R.string.settings_rc_parent_account_id_key,
        R.string.settings_rc_activation_code_key
    );
  }

  /**
   * Fully activated means all four keys hold values; hasCoreSettings checks the same set without
   * the device id.
   */
  public static boolean isFullyActivated(Context context) {
    return hasAllPrefKeys(
        context,
        R.string.settings_rc_parent_account_id_key,
        R.string.settings_rc_user_id_key,
        R.string.settings_rc_activation_code_key,
        R.string.settings_rc_device_id_key
    );
  }

  /**
   * This will ask the user whether to allow our app to bypass doze restrictions.
   * This has no effect on API levels below 23.
   */
  @SuppressLint("BatteryLife")
  @TargetApi(Build.VERSION_CODES.M)
  public static void requestIgnoreBatteryOptimizations(Context context) {
    // Any failure, including a system that cannot handle the intent, is swallowed, so the call
    // never throws.
    try {
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      // A null PowerManager counts as not ignoring, so the request screen is still launched.
      boolean alreadyIgnoring = pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
      if (!alreadyIgnoring) {
        Intent intent = new Intent()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            .setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
      }
    } catch (Throwable ignored) {
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  public static boolean isIgnoringBatteryOptimizations(Context context) {
    /* Return true below API 23 as there is no Doze restriction */
    boolean ignoring = true;
    try {
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ignoring = pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
      }
    } catch (Throwable e) {
    }
    return ignoring;
  }

  protected static boolean hasActionBarTitle(Activity activity, String title) {
    boolean hasTitle = false;
    if (activity != null) {
      ActionBar actionBar = activity.getActionBar();
      if (actionBar != null) {
        // Only an exact match of the title text gives true; a null activity or action bar gives
        // false.
        hasTitle = actionBar.getTitle().equals(title);
      }
    }
    return hasTitle;
  }

  public static boolean hasAllPrefKeys(Context context, int ... keys) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Reads a snapshot of all stored values once and looks each key up in it.
    Map<String, ?> all = prefs.getAll();
    for (int key : keys) {
      String keyString = context.getString(key);
      if (all.get(keyString) == null) {
        LOG.warn("No value for key: " + keyString);
        // Stops at the first missing key and logs only that one; with no keys given the result is
        // true.
        return false;
      }
    }
    return true;
  }
  /**
   * Does nothing for a null action bar; otherwise shows the logo in the home area in place of a
   * custom view.
   */
  public static void setupLogo(ActionBar actionBar, int resId) {
    if (actionBar != null) {
      actionBar.setLogo(resId);
      actionBar.setDisplayShowCustomEnabled(false);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayUseLogoEnabled(true);
    }
  }

  /**
   * The same check as isFullyActivated without the device id key.
   */
  public static boolean hasCoreSettings(Context context) {
    return hasAllPrefKeys(
        context,
        R.string.settings_rc_parent_account_id_key,
        R.string.settings_rc_user_id_key,
        R.string.settings_rc_activation_code_key
    );
  }
}
