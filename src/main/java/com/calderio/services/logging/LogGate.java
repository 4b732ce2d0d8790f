package com.calderio.services.logging;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.calderio.R;
import com.calderio.ScreenTimeApplication;
import com.calderio.logging.TaggedLogger;

/**
 * The switch of client logging: the backend's features (androidClientLoggingEnabled and
 * androidClientLoggingMinLevel), which the features sync stores in the preferences. While it is
 * on, LoggingService uploads the app's log statements and the limit handlers log their
 * diagnostics.
 */
public class LogGate {

  /** True, while the backend has client logging switched on for this device. */
  public static boolean isEnabled() {
    Context context = ScreenTimeApplication.getAppContext();
    return context != null && PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(context.getString(R.string.features_client_logging_enabled_key), false);
  }

  /** Logs the diagnostic message through TaggedLogger, only while client logging is on. */
  public static void logIfEnabled(String tag, String message) {
    if (isEnabled()) {
      TaggedLogger.forTag(tag).info(message);
    }
  }

  /** The lowest priority (android.util.Log) that is uploaded; every one while none is set. */
  static int minLevel(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(context.getString(R.string.features_client_logging_min_level_key), Log.VERBOSE);
  }
}
