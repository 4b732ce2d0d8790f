package com.calderio;

// SKELETON
public class DurationFormat {
  public static String format(long millis) {
    return "";
  }

  public static boolean isInstant(long durationMillis) {
    return false;
  }

  public static String formatRemaining(long remainingMillis, long durationMillis) {
    return "";
  }
}
