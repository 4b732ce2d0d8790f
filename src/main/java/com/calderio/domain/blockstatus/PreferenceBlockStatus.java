package com.calderio.domain.blockstatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.calderio.R;
import com.calderio.domain.time.Clock;
import com.calderio.util.DateTimeUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The block status read from the settings at each call, on the app clock. Times are "HH:mm"
 * strings; a period whose end is not after its start ends on the next day, and it belongs to the
 * day it starts on (a Friday 22:00-07:00 bedtime ends on Saturday). Days are Joda day numbers,
 * "1" (Monday) to "7" (Sunday); unset days mean every day, as PreferenceSettingsLoader reads them.
 */
class PreferenceBlockStatus implements BlockStatus {
  /**
   * The id of the schedule in progress, read by SchooltimeBlocker and ScheduleLimitHandler.
   */
  static final String ACTIVE_SCHEDULE_ID = "active_schedule_id";
  // The school curfew has no days setting: it applies on school days, Monday to Friday.
  private static final Set<String> SCHOOL_DAYS = new HashSet<>(Arrays.asList("1", "2", "3", "4", "5"));

  private final Resources res;
  private final SharedPreferences prefs;
  private final Clock clock;

  PreferenceBlockStatus(Context context, SharedPreferences prefs, Clock clock) {
    this.res = context.getResources();
    this.prefs = prefs;
    this.clock = clock;
  }

  @Override
  public boolean isBedtimeActive() {
    return prefs.getBoolean(res.getString(R.string.settings_bedtime_curfew_enabled_key), false);
  }

  @Override
  public BlockPeriod getCurrentBedtime() {
    DateTime now = clock.now();
    return current(bedtimes(now), now);
  }

  @Override
  public BlockPeriod getNextBedtime() {
    DateTime now = clock.now();
    return next(bedtimes(now), now);
  }

  @Override
  public BlockPeriod getLightsOutPeriod() {
    DateTime now = clock.now();
    return lightsOut(current(bedtimes(now), now));
  }

  @Override
  public BlockPeriod getActiveLockPeriod() {
    DateTime now = clock.now();
    BlockPeriod lightsOut = lightsOut(current(bedtimes(now), now));
    // During a bedtime this is null until the lights-out time is reached.
    return lightsOut != null && lightsOut.contains(now) ? lightsOut : null;
  }

  @Override
  public boolean isCurfewActive() {
    return prefs.getBoolean(res.getString(R.string.settings_school_curfew_enabled_key), false);
  }

  @Override
  public BlockPeriod getCurrentPeriod() {
    DateTime now = clock.now();
    return current(schoolCurfews(now), now);
  }

  @Override
  public BlockPeriod getNextPeriod() {
    DateTime now = clock.now();
    return next(schoolCurfews(now), now);
  }

  @Override
  public boolean isSchooltimeActive() {
    // Any enabled schedule counts, even one whose times are unset and which therefore has no
    // periods.
    for (String scheduleId : scheduleIds()) {
      if (isScheduleEnabled(scheduleId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public BlockPeriod getCurrentSchooltime() {
    DateTime now = clock.now();
    BlockPeriod currentPeriod = null;
    String activeId = null;
    for (String scheduleId : scheduleIds()) {
      BlockPeriod period = current(schedule(scheduleId, now), now);
      // When schedules overlap, the period that started earliest wins. On equal starts, the
      // schedule found first in the set's iteration order stays.
      if (period != null && (currentPeriod == null || period.getStart().isBefore(currentPeriod.getStart()))) {
        currentPeriod = period;
        activeId = scheduleId;
      }
    }

    // Written only on a change, so that a repeated call sets off no preference listener.
    if (!TextUtils.equals(activeId, prefs.getString(ACTIVE_SCHEDULE_ID, null))) {
      if (activeId == null) {
        prefs.edit().remove(ACTIVE_SCHEDULE_ID).apply();
      } else {
        prefs.edit().putString(ACTIVE_SCHEDULE_ID, activeId).apply();
      }
    }
    return currentPeriod;
  }

  @Override
  public BlockPeriod getNextSchooltime() {
    DateTime now = clock.now();
    BlockPeriod nextPeriod = null;
    for (String scheduleId : scheduleIds()) {
      BlockPeriod period = next(schedule(scheduleId, now), now);
      // The earliest upcoming start over all schedules wins.
      if (period != null && (nextPeriod == null || period.getStart().isBefore(nextPeriod.getStart()))) {
        nextPeriod = period;
      }
    }
    return nextPeriod;
  }

  private List<BlockPeriod> bedtimes(DateTime now) {
    // With bedtime off there are no periods, so every bedtime getter gives null.
    if (!isBedtimeActive()) {
      return new ArrayList<>();
    }
    return periods(prefs.getString(res.getString(R.string.settings_bedtime_curfew_start_time_key), null),
        prefs.getString(res.getString(R.string.settings_bedtime_curfew_end_time_key), null),
        days(res.getString(R.string.settings_bedtime_curfew_days_key)), now);
  }

  /**
   * From the lights-out time within the bedtime to the bedtime's end; null without a bedtime, a
   * lights-out time, or when that time does not fall within the bedtime.
   */
  private BlockPeriod lightsOut(BlockPeriod bedtime) {
    String time = prefs.getString(res.getString(R.string.settings_bedtime_curfew_lights_out_time_key), null);
    if (bedtime == null || TextUtils.isEmpty(time)) {
      return null;
    }
    LocalDate day = bedtime.getStart().toLocalDate();
    DateTime start = at(day, time, bedtime.getStart());
    // Example: for a 21:00-07:00 bedtime, lights out at 00:30 lies before 21:00, so it moves to
    // 00:30 the next day, giving 00:30-07:00. Lights out at 22:30 gives 22:30-07:00.
    if (start.isBefore(bedtime.getStart())) {
      start = at(day.plusDays(1), time, bedtime.getStart());
    }
    // A lights-out time at or after the bedtime's end gives no period.
    return start.isBefore(bedtime.getEnd()) ? new BlockPeriod(start, bedtime.getEnd()) : null;
  }

  private List<BlockPeriod> schoolCurfews(DateTime now) {
    if (!isCurfewActive()) {
      return new ArrayList<>();
    }
    return periods(prefs.getString(res.getString(R.string.settings_school_curfew_start_time_key), null),
        prefs.getString(res.getString(R.string.settings_school_curfew_end_time_key), null), SCHOOL_DAYS, now);
  }

  /**
   * The ids of the parent's schedules; each schedule's settings are under its id followed by the
   * settings_schedule_* key.
   */
  private Set<String> scheduleIds() {
    // When the set was never stored, there are no schedules.
    Set<String> ids = prefs.getStringSet(res.getString(R.string.settings_schedule_id_key), null);
    return ids != null ? ids : new HashSet<String>();
  }

  private boolean isScheduleEnabled(String scheduleId) {
    return prefs.getBoolean(scheduleId + res.getString(R.string.settings_schedule_enabled_key), false);
  }

  private List<BlockPeriod> schedule(String scheduleId, DateTime now) {
    if (!isScheduleEnabled(scheduleId)) {
      return new ArrayList<>();
    }
    return periods(prefs.getString(scheduleId + res.getString(R.string.settings_schedule_start_time_key), null),
        prefs.getString(scheduleId + res.getString(R.string.settings_schedule_end_time_key), null),
        days(scheduleId + res.getString(R.string.settings_schedule_days_key)), now);
  }

  private Set<String> days(String key) {
    // A missing key falls back to the default days array. A stored empty set means no days, and so
    // no periods.
    return prefs.getStringSet(key, new HashSet<>(Arrays.asList(res.getStringArray(R.array.bedtime_curfew_days_default_values))));
  }

  /**
   * The periods of a daily time range that start on the given days, from yesterday to a week
   * ahead, in order; none when a time is unset.
   */
  private static List<BlockPeriod> periods(String start, String end, Set<String> days, DateTime now) {
    List<BlockPeriod> periods = new ArrayList<>();
    if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
      return periods;
    }
    LocalDate today = now.toLocalDate();
    // The range starts yesterday so that a period running past midnight into today is still found
    // as current. It runs a week ahead so that, with only one day selected, next still finds that
    // day in the following week.
    for (int i = -1; i <= 7; i++) {
      LocalDate day = today.plusDays(i);
      // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, matching the stored strings.
      if (days.contains(String.valueOf(day.getDayOfWeek()))) {
        DateTime from = at(day, start, now);
        DateTime to = at(day, end, now);
        // An end at or before the start moves to the next day. For example, 22:00-07:00 ends at
        // 07:00 the next morning, and 22:00-22:00 lasts 24 h.
        if (!to.isAfter(from)) {
          to = at(day.plusDays(1), end, now);
        }
        periods.add(new BlockPeriod(from, to));
      }
    }
    return periods;
  }

  /**
   * The time of day on the date, in the zone of zoneOf.
   */
  private static DateTime at(LocalDate day, String time, DateTime zoneOf) {
    // The zone comes from zoneOf, so all times are built in the clock's zone.
    return DateTimeUtils.atHourMinuteString(day.toDateTimeAtStartOfDay(zoneOf.getZone()), time);
  }

  private static BlockPeriod current(List<BlockPeriod> periods, DateTime now) {
    for (BlockPeriod period : periods) {
      // Periods are in start order, so when periods overlap, the one that started first is
      // returned.
      if (period.contains(now)) {
        return period;
      }
    }
    return null;
  }

  private static BlockPeriod next(List<BlockPeriod> periods, DateTime now) {
    for (BlockPeriod period : periods) {
      // A period that starts exactly now counts as current, not as next.
      if (period.getStart().isAfter(now)) {
        return period;
      }
    }
    return null;
  }
}
