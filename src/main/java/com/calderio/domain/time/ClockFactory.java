package com.calderio.domain.time;

import android.content.Context;

/**
 * Gives the process-wide app clock, one for the application.
 */
public class ClockFactory {
  private static NtpClock instance;

  /**
   * Synchronized, so concurrent first calls share one clock instead of each starting its own sync
   * thread.
   */
  public static synchronized Clock getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    // A new application (as each Robolectric test makes) gets its own clock.
    if (instance == null || instance.context != appContext) {
      instance = new NtpClock(appContext);
    }
    return instance;
  }
}
