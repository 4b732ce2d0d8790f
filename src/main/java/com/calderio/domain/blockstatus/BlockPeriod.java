package com.calderio.domain.blockstatus;

import org.joda.time.DateTime;

// SKELETON (domain helper)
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
}
