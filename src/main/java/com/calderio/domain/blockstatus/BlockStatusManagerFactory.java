package com.calderio.domain.blockstatus;

import android.content.Context;
import android.preference.PreferenceManager;

import com.calderio.domain.time.ClockFactory;

/**
 * Gives the block status of the default preferences on the app clock. Each call reads the
 * preferences afresh, so a changed setting counts at once.
 */
public class BlockStatusManagerFactory {

  public static BlockStatus getInstance(Context context) {
    // Only the application context is kept, so the status holds no reference to an Activity that
    // was passed in.
    Context appContext = context.getApplicationContext();
    return new PreferenceBlockStatus(appContext, PreferenceManager.getDefaultSharedPreferences(appContext),
        ClockFactory.getInstance(appContext));
  }
}
