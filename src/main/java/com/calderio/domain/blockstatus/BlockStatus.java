package com.calderio.domain.blockstatus;

// SKELETON (domain helper)
public interface BlockStatus {
  boolean isBedtimeActive();

  BlockPeriod getCurrentBedtime();

  BlockPeriod getNextBedtime();

  BlockPeriod getLightsOutPeriod();

  BlockPeriod getActiveLockPeriod();

  boolean isCurfewActive();

  BlockPeriod getCurrentPeriod();

  BlockPeriod getNextPeriod();

  boolean isSchooltimeActive();

  BlockPeriod getCurrentSchooltime();

  BlockPeriod getNextSchooltime();
}
