package com.calderio;

/**
 * Formats durations for messages: "1 h 30 min", "5 min", "45 s". Whole units are shown, rounded
 * down; seconds only below a minute.
 */
public class DurationFormat {
  private static final long SECOND = 1000L;
  private static final long MINUTE = 60 * SECOND;
  private static final long HOUR = 60 * MINUTE;

  public static String format(long millis) {
    // Negative input counts as 0 and gives "0 s".
    long rest = Math.max(0, millis);
    long hours = rest / HOUR;
    // E.g. 5 400 000 ms gives 1 h and 30 min; 3 600 000 ms gives "1 h"; 59 999 ms falls through to
    // "59 s".
    long minutes = (rest % HOUR) / MINUTE;
    if (hours > 0) {
      return minutes > 0 ? hours + " h " + minutes + " min" : hours + " h";
    }
    if (minutes > 0) {
      return minutes + " min";
    }
    // Reached only below one minute.
    return (rest / SECOND) + " s";
  }

  /**
   * True for an instant pause: one with no duration (0 or less), which lasts until it is ended.
   */
  public static boolean isInstant(long durationMillis) {
    return durationMillis <= 0;
  }

  /**
   * The time left of a pause, e.g. "5 min left of 15 min"; an ended pause has "0 s" left.
   */
  public static String formatRemaining(long remainingMillis, long durationMillis) {
    return format(remainingMillis) + " left of " + format(durationMillis);
  }
}
