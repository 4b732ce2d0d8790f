package com.calderio.domain.blockstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.domain.time.Clock;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TimeZone;

/**
 * Robolectric provides the Context and the default SharedPreferences that the status reads its
 * settings from.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockStatusTest {
  /**
   * A fixed zone keeps the expected wall-clock times independent of the default zone of the
   * machine running the tests.
   */
  private static final DateTimeZone ZONE = DateTimeZone.forID("Europe/Berlin");

  /** A clock standing at a time the test sets. */
  private static class SetClock implements Clock {
    /**
     * Each test must set this before asking the status anything: until then now() returns null and
     * nowMillis() throws.
     */
    DateTime now;

    public DateTime now() { return now; }
    public long nowMillis() { return now.getMillis(); }
    public DateTimeFormatter getTimeFormatter() { return DateTimeFormat.forPattern("HH:mm"); }
    public DateTimeZone getTimeZone() { return ZONE; }
  }

  private Context context;
  private SharedPreferences prefs;
  private SetClock clock;
  private BlockStatus status;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    clock = new SetClock();
    // The status is built on the test's clock, so every period follows clock.now rather than real
    // time.
    status = new PreferenceBlockStatus(context, prefs, clock);
  }

  /**
   * Preference keys are string resources, so the test writes under the same names the status
   * reads.
   */
  private String key(int resId) {
    return context.getString(resId);
  }

  /** 2024-03-11 is a Monday; day 15 a Friday. */
  private static DateTime at(int day, int hour, int minute) {
    return new DateTime(2024, 3, day, hour, minute, ZONE);
  }

  private static void assertPeriod(DateTime start, DateTime end, BlockPeriod period) {
    assertEquals(start, period.getStart());
    assertEquals(end, period.getEnd());
  }

  @Test
  public void bedtimeAcrossMidnightWithLightsOutAndLock() {
    // "5" is the only bedtime day. The expected periods start on Fridays (day 15, then day 22).
    prefs.edit().putBoolean(key(R.string.settings_bedtime_curfew_enabled_key), true)
        .putString(key(R.string.settings_bedtime_curfew_start_time_key), "21:00")
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), "07:00")
        .putString(key(R.string.settings_bedtime_curfew_lights_out_time_key), "22:00")
        .putStringSet(key(R.string.settings_bedtime_curfew_days_key), new HashSet<>(Arrays.asList("5")))
        .commit();

    // Friday evening before bedtime.
    clock.now = at(15, 20, 0);
    // isBedtimeActive reports that the setting is on, not that the time is inside a period: it is
    // true here while getCurrentBedtime is null.
    assertTrue(status.isBedtimeActive());
    assertNull(status.getCurrentBedtime());
    // The end 07:00 is earlier than the start 21:00, so the period ends the next morning, on day
    // 16.
    assertPeriod(at(15, 21, 0), at(16, 7, 0), status.getNextBedtime());
    // The lights-out period exists only while a bedtime is current.
    assertNull(status.getLightsOutPeriod());

    // In bedtime, before lights out: the lights-out part is known, the lock is not on yet.
    clock.now = at(15, 21, 30);
    assertPeriod(at(15, 21, 0), at(16, 7, 0), status.getCurrentBedtime());
    assertPeriod(at(15, 22, 0), at(16, 7, 0), status.getLightsOutPeriod());
    assertNull(status.getActiveLockPeriod());

    // Lights out from its first minute, after midnight on Saturday, until the end.
    clock.now = at(15, 22, 0);
    // The lights-out start is inclusive: at exactly 22:00 the lock is already on.
    assertPeriod(at(15, 22, 0), at(16, 7, 0), status.getActiveLockPeriod());
    clock.now = at(16, 6, 59);
    assertPeriod(at(15, 22, 0), at(16, 7, 0), status.getActiveLockPeriod());
    // Days 16 to 21 are not bedtime days, so the next bedtime is a week on. The current one is not
    // counted as next.
    assertPeriod(at(22, 21, 0), at(23, 7, 0), status.getNextBedtime());

    // The end is outside; Saturday is not a bedtime day.
    clock.now = at(16, 7, 0);
    assertNull(status.getCurrentBedtime());
    assertNull(status.getActiveLockPeriod());
    clock.now = at(16, 21, 30);
    assertNull(status.getCurrentBedtime());

    // As the app builds it, on the app clock: a bedtime from midnight to midnight every day.
    prefs.edit().putString(key(R.string.settings_bedtime_curfew_start_time_key), "00:00")
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), "00:00")
        .remove(key(R.string.settings_bedtime_curfew_days_key))
        .putString(key(R.string.settings_ntp_host_key), "127.0.0.1").commit();
    BlockPeriod bedtime = BlockStatusManagerFactory.getInstance(context).getCurrentBedtime();
    // isEqual compares instants only. Joda's equals would also compare the chronology, which may
    // differ from the app clock's.
    DateTime today = new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault())).withTimeAtStartOfDay();
    assertTrue(today.isEqual(bedtime.getStart()));
  }

  @Test
  public void schoolCurfewKeepsToSchoolDays() {
    prefs.edit().putBoolean(key(R.string.settings_school_curfew_enabled_key), true)
        .putString(key(R.string.settings_school_curfew_start_time_key), "08:00")
        .putString(key(R.string.settings_school_curfew_end_time_key), "15:00").commit();

    clock.now = at(16, 10, 0);
    // As with bedtime, this reports the setting being on; day 16 is a Saturday, so there is no
    // current period.
    assertTrue(status.isCurfewActive());
    assertNull(status.getCurrentPeriod());
    // No days are set, yet the curfew skips the weekend: from Saturday the next period is on
    // Monday, day 18.
    assertPeriod(at(18, 8, 0), at(18, 15, 0), status.getNextPeriod());

    clock.now = at(18, 10, 0);
    assertPeriod(at(18, 8, 0), at(18, 15, 0), status.getCurrentPeriod());
    // Inside a period, the next one is the following day's and not the current one.
    assertPeriod(at(19, 8, 0), at(19, 15, 0), status.getNextPeriod());
  }

  @Test
  public void schedulesGiveCurrentAndNextSchooltime() {
    // Schedule keys are the schedule id prefixed to the resource key. Schedule a has no days and
    // still runs on day 11 and day 12. Schedule b runs only on day "1", which is day 11, a Monday.
    prefs.edit().putStringSet(key(R.string.settings_schedule_id_key), new HashSet<>(Arrays.asList("a", "b")))
        .putBoolean("a" + key(R.string.settings_schedule_enabled_key), true)
        .putString("a" + key(R.string.settings_schedule_start_time_key), "09:00")
        .putString("a" + key(R.string.settings_schedule_end_time_key), "12:00")
        .putBoolean("b" + key(R.string.settings_schedule_enabled_key), true)
        .putString("b" + key(R.string.settings_schedule_start_time_key), "13:00")
        .putString("b" + key(R.string.settings_schedule_end_time_key), "14:00")
        .putStringSet("b" + key(R.string.settings_schedule_days_key), new HashSet<>(Arrays.asList("1")))
        .commit();

    clock.now = at(11, 10, 0);
    assertTrue(status.isSchooltimeActive());
    assertPeriod(at(11, 9, 0), at(11, 12, 0), status.getCurrentSchooltime());
    // Asking for the current schooltime also stores the id of the schedule in force.
    assertEquals("a", prefs.getString(PreferenceBlockStatus.ACTIVE_SCHEDULE_ID, null));
    assertPeriod(at(11, 13, 0), at(11, 14, 0), status.getNextSchooltime());

    clock.now = at(11, 12, 30);
    assertNull(status.getCurrentSchooltime());
    // When no schedule is in force, the stored id is removed rather than left stale.
    assertFalse(prefs.contains(PreferenceBlockStatus.ACTIVE_SCHEDULE_ID));

    // Schedule b is switched off: the next one is a's on Tuesday.
    prefs.edit().putBoolean("b" + key(R.string.settings_schedule_enabled_key), false).commit();
    assertPeriod(at(12, 9, 0), at(12, 12, 0), status.getNextSchooltime());
  }
}
