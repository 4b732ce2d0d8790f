package com.calderio.android;

import android.content.Context;

/**
 * Gives the process-wide AndroidSystem, built on the application context.
 */
public class AndroidSystemProvider {

  private static AndroidSystem instance;

  /** The one AndroidSystem of the process; a new one only when the application context changes (tests). */
  public static synchronized AndroidSystem get(Context context) {
    final Context appContext = context.getApplicationContext();
    if (instance == null || instance.getContext() != appContext) {
      instance = new AndroidSystemImpl(appContext);
    }
    return instance;
  }
}
