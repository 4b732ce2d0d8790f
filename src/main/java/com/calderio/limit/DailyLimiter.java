package com.calderio.limit;

import java.util.Set;

import org.joda.time.Duration;

/** Provides access to shared information about daily time limit usage. */
public interface DailyLimiter {
  /**
   * The limit for today, read from the weekend setting on Saturday and Sunday and from the weekday
   * setting otherwise.
   */
  Duration getDailyLimit();

  Set<String> getIndividualApps();

  /**
   * Extra minutes granted for the current calendar day only.
   */
  Duration getExtraTime();

  void addExtraTime(Duration time);

  /** True if today's usage plus the given usage reaches or exceeds the limit including extra time. */
  boolean hasRoomFor(Duration newUsage);

  Duration getTotalUsage();

  boolean isOverLimit();

  boolean isActive();
}
