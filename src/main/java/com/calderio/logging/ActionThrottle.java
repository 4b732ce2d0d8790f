package com.calderio.logging;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides level-based, time-throttled calls to a {@link TaggedLogger} with
 * reference to a key to throttle against.
 */
public class ActionThrottle {

  /** Maximum number of differing messages to throttle. */
  private final static int MAX_MESSAGES = 1000;

  // Level codes handled by dispatch().
  private static final int VERBOSE = 0;
  private static final int DEBUG = 1;
  private static final int INFO = 2;
  private static final int WARN = 3;
  private static final int ERROR = 4;

  /**
   * Throttle state per key, at most {@link #MAX_MESSAGES} entries.
   */
  private final Map<String, ThrottleEntry> entries = new HashMap<>();
  private final TaggedLogger logger;

  private ActionThrottle(final TaggedLogger logger) {
    this.logger = logger;
  }

  static ActionThrottle create(final TaggedLogger logger) {
    return new ActionThrottle(logger);
  }

  /**
   * Kind of interceptor method, decides, whether the throttled call should be executed.
   *
   * @param key         unique identifier of the log statement
   * @param interval    throttle interval in seconds, raised to at least 10
   * @param logCallType log call type
   */
  private void throttle(final String key, final int interval, final int logCallType) {
    // Intervals under 10 seconds are raised to 10, e.g. 3 becomes 10.
    final int intervalInSeconds = Math.max(10, interval);
    ThrottleEntry entry = entries.get(key);

    if (entry == null) {
      // Once 1000 keys are held, new keys are dropped silently and never logged.
      if (entries.size() >= MAX_MESSAGES) { return; }

      // Long.MIN_VALUE makes the first call always log.
      entry = new ThrottleEntry(logCallType, intervalInSeconds, Long.MIN_VALUE);
      entries.put(key, entry);
    } else {
      // Only the interval is updated for an existing key, so the level stays the one from the
      // first call.
      entry.intervalSeconds = intervalInSeconds;
    }

    dispatch(key, entry);
  }

  /**
   *
   * @param message message to log and throttle
   * @param entry throttle state of the message
   */
  private void dispatch(final String message, final ThrottleEntry entry) {
    // Compares against elapsedRealtime, which counts since boot, so wall-clock changes do not
    // affect throttling.
    if (entry.lastLogged + entry.intervalSeconds * 1000 < SystemClock.elapsedRealtime()) {
      switch (entry.level) {
        case VERBOSE:
          logger.verbose(message);
          break;
        case DEBUG:
          logger.debug(message);
          break;
        case INFO:
          logger.info(message);
          break;
        case WARN:
          logger.warn(message);
          break;
        case ERROR:
          logger.error(message);
          break;
      }
      entry.lastLogged = SystemClock.elapsedRealtime();
    }
  }

  /**
   * Intercepted call to {@link TaggedLogger#debug(String)}.
   *
   * @param message message to throttle
   * @param interval throttle interval
   */
  public void throttleDebug(final String message, final int interval) {
    throttle(message, interval, DEBUG);
  }

  /**
   * Intercepted call to {@link TaggedLogger#error(String)}.
   *
   * @param message message to throttle
   * @param interval throttle interval
   */
  public void throttleError(final String message, final int interval) {
    throttle(message, interval, ERROR);
  }

  /**
   * Intercepted call to {@link TaggedLogger#verbose(String)}.
   *
   * @param message message to throttle
   * @param interval throttle interval
   */
  public void throttleVerbose(final String message, final int interval) {
    throttle(message, interval, VERBOSE);
  }

  /**
   * Intercepted call to {@link TaggedLogger#warn(String)}.
   *
   * @param message message to throttle
   * @param interval throttle interval
   */
  public void throttleWarn(final String message, final int interval) {
    throttle(message, interval, WARN);
  }

  /**
   * Mutable state for one key: level, interval and the time it was last logged.
   */
  private static class ThrottleEntry {
    private int level;
    private int intervalSeconds;
    private long lastLogged;

    public ThrottleEntry(final int level, final int intervalSeconds, final long lastLogged) {
      this.level = level;
      this.intervalSeconds = intervalSeconds;
      this.lastLogged = lastLogged;
    }
  }

}
