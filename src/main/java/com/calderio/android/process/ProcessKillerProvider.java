package com.calderio.android.process;

import android.content.Context;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

/**
 * Gives the process-wide ProcessKiller, on the process-wide AndroidSystem.
 */
public class ProcessKillerProvider {

  private static AndroidSystem system;
  private static ProcessKiller instance;

  public static synchronized ProcessKiller getInstance(Context context) {
    final AndroidSystem current = AndroidSystemProvider.get(context);
    // The systems are compared by identity, so a new AndroidSystem from the provider gets a fresh
    // ProcessKiller with that system's finders.
    if (instance == null || system != current) {
      system = current;
      instance = new ProcessKillerImpl(current);
    }
    return instance;
  }
}
