package com.calderio.logging;

import android.util.Log;

/**
 * Process-wide logging settings kept in a lazily created singleton.
 */
public class Config {

  private static volatile Config instance;

  // Statements at or above this level are also written to logcat.
  // Uses levels from Android's Log class (ex. Log.INFO).
  private int minLogLevel;

  private Config() {
    // By default, logcat receives INFO and above.
    minLogLevel = Log.INFO;
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized Config getInstance() {
    if (instance == null) { instance = new Config(); }
    return instance;
  }

  public int getMinLogLevel() {
    return minLogLevel;
  }
}
