package com.calderio.settings;

import android.preference.Preference;
import android.widget.Toast;

import com.calderio.domain.time.Clock;
import com.calderio.util.DateTimeUtils;

import org.joda.time.DateTime;

/**
 * Refuses, with a toast, a new "HH:mm" time that is not before (or after) the other preference's
 * stored time, both placed on today's date. While the other has no time, any time is accepted.
 */
public class DateRelationOnPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

  private final Preference other;
  private final Clock clock;
  private final String message;
  private final boolean before;

  private DateRelationOnPreferenceChangeListener(Preference other, Clock clock, String message, boolean before) {
    this.other = other;
    this.clock = clock;
    this.message = message;
    this.before = before;
  }

  public static DateRelationOnPreferenceChangeListener before(Preference other, Clock clock, String message) {
    return new DateRelationOnPreferenceChangeListener(other, clock, message, true);
  }

  public static DateRelationOnPreferenceChangeListener after(Preference other, Clock clock, String message) {
    return new DateRelationOnPreferenceChangeListener(other, clock, message, false);
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    String otherTime = other.getSharedPreferences().getString(other.getKey(), null);
    if (otherTime == null) {
      return true;
    }
    DateTime today = clock.now();
    DateTime time = DateTimeUtils.atHourMinuteString(today, (String) newValue);
    DateTime otherDateTime = DateTimeUtils.atHourMinuteString(today, otherTime);
    boolean accepted = before ? time.isBefore(otherDateTime) : time.isAfter(otherDateTime);
    if (!accepted) {
      Toast.makeText(preference.getContext(), message, Toast.LENGTH_LONG).show();
    }
    return accepted;
  }
}
