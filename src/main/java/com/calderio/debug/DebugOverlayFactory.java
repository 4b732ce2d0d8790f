/*
 * Lazily creates one shared DebugOverlayImpl under a class-wide lock, built from the application
 * context of the first caller.
 */
package com.calderio.debug;

import android.content.Context;

public class DebugOverlayFactory {
  private static DebugOverlay instance;

  public static synchronized DebugOverlay getInstance(final Context context) {
    if (instance == null) {
      instance = new DebugOverlayImpl(context.getApplicationContext());
    }
    return instance;
  }
}
