package com.calderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatTest {

  @Test
  public void durationsAreFormattedInWholeHoursMinutesOrSeconds() {
    assertEquals("1 h 30 min", DurationFormat.format(90 * 60 * 1000L));
    // Seconds below the largest unit are dropped, not rounded: 2 h 59 s prints "2 h", 5 min 45 s
    // prints "5 min".
    assertEquals("2 h", DurationFormat.format(2 * 60 * 60 * 1000L + 59 * 1000L));
    assertEquals("5 min", DurationFormat.format(5 * 60 * 1000L + 45 * 1000L));
    assertEquals("45 s", DurationFormat.format(45 * 1000L));
    // A negative duration prints as zero seconds.
    assertEquals("0 s", DurationFormat.format(-3000L));
    assertEquals("4 min left of 15 min", DurationFormat.formatRemaining(4 * 60 * 1000L, 15 * 60 * 1000L));
    assertTrue(DurationFormat.isInstant(0));
    assertFalse(DurationFormat.isInstant(60 * 1000L));
  }
}
