package com.calderio.services.logging;

// SKELETON
public class LogGate {
  public static boolean isEnabled() {
    return false;
  }

  public static void logIfEnabled(String tag, String message) {
  }
}
