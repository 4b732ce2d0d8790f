package com.calderio.domain.blockstatus;

import org.joda.time.DateTime;

/**
 * One stretch of blocked time, from its start (inclusive) to its end (exclusive).
 */
public class BlockPeriod {
  private final DateTime start;
  private final DateTime end;

  public BlockPeriod(DateTime start, DateTime end) {
    this.start = start;
    this.end = end;
  }

  public DateTime getStart() {
    return start;
  }

  public DateTime getEnd() {
    return end;
  }

  /**
   * Whether the time falls within the period: at or after its start and before its end.
   */
  public boolean contains(DateTime time) {
    // The end is exclusive, so the period no longer applies at its exact end, and back-to-back
    // periods never both contain one moment.
    return !time.isBefore(start) && time.isBefore(end);
  }

  @Override
  public String toString() {
    return "BlockPeriod[" + start + " - " + end + "]";
  }
}
