package com.calderio.domain.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.calderio.R;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

  @Test
  public void fallsBackToSystemTimeWhenNoTimeServerAnswers() {
    Context context = RuntimeEnvironment.getApplication();
    // Nothing listens for NTP on this host.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(context.getString(R.string.settings_ntp_host_key), "127.0.0.1").commit();
    // The factory is expected to build an NtpClock; the cast fails if it builds any other kind.
    NtpClock clock = (NtpClock) ClockFactory.getInstance(context);

    // sync reports false when no server answers.
    assertFalse(clock.sync());

    long before = System.currentTimeMillis();
    long now = clock.nowMillis();
    long after = System.currentTimeMillis();
    // After a failed sync no offset is applied: the time lies between two system readings taken
    // around it.
    assertTrue(before <= now && now <= after);
    assertEquals(DateTimeZone.forTimeZone(TimeZone.getDefault()), clock.now().getZone());
  }
}
