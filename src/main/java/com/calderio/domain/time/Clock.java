package com.calderio.domain.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

// SKELETON (domain helper)
public interface Clock {
  DateTime now();

  long nowMillis();

  DateTimeFormatter getTimeFormatter();

  DateTimeZone getTimeZone();
}
