package com.calderio.metrics;

/**
 * Records the set-up funnel's events.
 */
public interface EventLogger {

  /**
   * event is the funnel step's name, recorded without properties.
   */
  void trackEvent(String event);

  /** Identifies the parent account that the following events belong to. */
  void logAccount(String parentAccountId);
}
