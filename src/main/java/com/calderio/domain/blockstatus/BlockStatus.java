package com.calderio.domain.blockstatus;

/**
 * Which bedtime, school-curfew and schooltime (schedule) period is current or next, from the
 * settings. A current period contains the present moment (start inclusive, end exclusive); a next
 * period is the first one that starts after it. Each getter gives null when there is none, and
 * always null while its feature is off.
 */
public interface BlockStatus {

  /**
   * Whether the bedtime curfew is switched on.
   */
  boolean isBedtimeActive();

  /**
   * The bedtime in progress, from its start time to its end time (the next day when the end is
   * not after the start).
   */
  BlockPeriod getCurrentBedtime();

  /**
   * The next bedtime to start.
   */
  BlockPeriod getNextBedtime();

  /**
   * The lights-out part of the bedtime in progress: from the lights-out time to the bedtime's
   * end. It is given during the whole bedtime, also before lights out begins; null when no bedtime
   * is in progress or it has no lights-out time.
   */
  BlockPeriod getLightsOutPeriod();

  /**
   * The lights-out period once it has begun, during which the device is locked: the same period
   * as {@link #getLightsOutPeriod()}, but only while it contains the present moment.
   */
  BlockPeriod getActiveLockPeriod();

  /**
   * Whether the school curfew is switched on.
   */
  boolean isCurfewActive();

  /**
   * The school curfew in progress. The school curfew applies Monday to Friday.
   */
  BlockPeriod getCurrentPeriod();

  /**
   * The next school curfew to start.
   */
  BlockPeriod getNextPeriod();

  /**
   * Whether at least one of the parent's schedules is switched on.
   */
  boolean isSchooltimeActive();

  /**
   * The period of the schedule in progress. The id of that schedule is kept under the preference
   * active_schedule_id (removed when none is in progress), where the schedule blockers read it.
   */
  BlockPeriod getCurrentSchooltime();

  /**
   * The next period of any switched-on schedule to start.
   */
  BlockPeriod getNextSchooltime();
}
