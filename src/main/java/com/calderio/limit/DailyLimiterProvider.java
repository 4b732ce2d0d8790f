package com.calderio.limit;

import android.content.Context;
import android.content.SharedPreferences;

/** Provides instances of {@link DailyLimiter}. */
public class DailyLimiterProvider {

  private static DailyLimiter instance;

  public static DailyLimiter getInstance(final Context context, final SharedPreferences prefs) {
    // Returns the held DailyLimiter when one is set; otherwise builds a DailyLimitImpl from the
    // given context and preferences on each call.
    return instance != null ? instance : new DailyLimitImpl(context, prefs);
  }
}
