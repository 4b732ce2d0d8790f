package com.calderio.logging;

import android.util.Log;

import com.calderio.services.logging.LoggingService;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TaggedLogger {

  /**
   * Process ID to assign to each log statement from this process.
   */
  private static String processId;

  static {
    try {
      processId = Integer.toString(android.os.Process.myPid());
    } catch (Exception ignored) {}
  }

  private String tag;

  private TaggedLogger(final String tag) {
    this.tag = tag;
  }

  /**
   * Create a {@link TaggedLogger} for the given {@code tag}.
   */
  public static TaggedLogger forTag(final String tag) {
    return new TaggedLogger(tag);
  }

  /**
   * Stack trace of throwable, or empty string.
   */
  private static String stackTraceOf(final Throwable throwable) {
    if (throwable != null) {
      final StringWriter result = new StringWriter();
      throwable.printStackTrace(new PrintWriter(result));
      return result.toString();
    } else {
      return "";
    }
  }

  /**
   * Receives each recorded message; currently does nothing with it.
   *
   * @param message recorded message
   */
  private void discard(final String message) {
  }

  /**
   * True, if statements of the given priority are also written to Android's log.
   *
   * @param priority Log level
   */
  private boolean isLoggable(final int priority) {
    // Only controls the logcat output; record() is still called at every level.
    return priority >= Config.getInstance().getMinLogLevel();
  }

  /**
   * Hand the log statement to {@link LoggingService}.
   *
   * @param priority    loglevel of the statement
   * @param message     message
   */
  private void record(final int priority, final String message) {
    // Every statement reaches LoggingService no matter the logcat threshold, with no stack trace
    // in this case.
    LoggingService.enqueueLog(priority, tag, processId + ": " + message, null);
    discard(processId + ": " + message);
  }

  /**
   * Hand the log statement and the stack trace to {@link LoggingService}.
   *
   * @param priority    loglevel of the statement
   * @param message     message
   * @param throwable   throwable (optional)
   */
  private void recordWithThrowable(final int priority,
                                   final String message,
                                   final Throwable throwable) {
    LoggingService.enqueueLog(priority,
                              tag,
                              processId + ": " + message,
                              stackTraceOf(throwable));
    // The stack trace is built a second time here for the discarded copy.
    discard(processId + ": " + message + " - " + stackTraceOf(throwable));
  }

  /**
   * Log a debug statement.
   *
   * @param message the formatted message to log
   */
  public void debug(final String message) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, message);
    }
    record(Log.DEBUG, message);
  }

  /**
   * Log a debug statement, but include data from a throwable.
   *
   * @param message   the formatted message to log
   * @param throwable the {@link Throwable} to print
   */
  public void debugWithThrowable(final String message, final Throwable throwable) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, message, throwable);
    }
    recordWithThrowable(Log.DEBUG, message, throwable);
  }

  /**
   * Log an error statement.
   *
   * @param message the formatted message to log
   */
  public void error(final String message) {
    if (isLoggable(Log.ERROR)) {
      Log.e(tag, message);
    }
    record(Log.ERROR, message);
  }

  /**
   * Log an error statement.
   *
   * @param message   the formatted message to log
   * @param throwable the {@link Throwable} to print
   */
  public void errorWithThrowable(final String message, final Throwable throwable) {
    if (isLoggable(Log.ERROR)) {
      // A null throwable is replaced with a placeholder so logcat still prints a trace.
      Log.e(tag, message, throwable == null ? new Exception("Unknown") : throwable);
    }
    recordWithThrowable(Log.ERROR, message, throwable);
  }

  /**
   * Create a new instance of {@link ActionThrottle} based on this logger.
   */
  public ActionThrottle throttled() {
    // Each call creates a new throttle with empty state, so callers must keep the instance for
    // throttling to work.
    return ActionThrottle.create(this);
  }

  /**
   * Log an informational statement.
   *
   * @param message the formatted message to log
   */
  public void info(final String message) {
    if (isLoggable(Log.INFO)) {
      Log.i(tag, message);
    }
    record(Log.INFO, message);
  }

  /**
   * Log an informational statement with data from a throwable.
   *
   * @param message   the formatted message to log
   * @param throwable the {@link Throwable} to print
   */
  public void infoWithThrowable(final String message, final Throwable throwable) {
    if (isLoggable(Log.INFO)) {
      Log.i(tag, message, throwable);
    }
    recordWithThrowable(Log.INFO, message, throwable);
  }

  /**
   * Log a verbose statement.
   *
   * @param message the formatted message to log.
   */
  public void verbose(final String message) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, message);
    }
    record(Log.VERBOSE, message);
  }

  /**
   * Log a warning statement.
   *
   * @param message the formatted message to log.
   */
  public void warn(final String message) {
    if (isLoggable(Log.WARN)) {
      Log.w(tag, message);
    }
    record(Log.WARN, message);
  }

  /**
   * Log a warning statement with data from a throwable.
   *
   * @param message   the formatted message to log
   * @param throwable the {@link Throwable} to print
   */
  public void warnWithThrowable(final String message, final Throwable throwable) {
    if (isLoggable(Log.WARN)) {
      Log.w(tag, message, throwable);
    }
    recordWithThrowable(Log.WARN, message, throwable);
  }

}
