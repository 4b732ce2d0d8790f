package com.calderio.domain.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

/**
 * The app's time. It follows a time server when one has answered, so it can differ from the
 * device's system time; limits and curfews are measured against it.
 */
public interface Clock {

  /**
   * The current time in the device's time zone.
   */
  DateTime now();

  /**
   * The current time in milliseconds since the epoch.
   */
  long nowMillis();

  /**
   * The device's short time pattern (12- or 24-hour), for printing curfew starts and ends.
   */
  DateTimeFormatter getTimeFormatter();

  /**
   * The device's time zone.
   */
  DateTimeZone getTimeZone();
}
