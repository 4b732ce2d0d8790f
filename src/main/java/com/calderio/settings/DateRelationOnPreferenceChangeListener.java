package com.calderio.settings;

import android.preference.Preference;

import com.calderio.domain.time.Clock;

// SKELETON (settings helper)
public class DateRelationOnPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

  public static DateRelationOnPreferenceChangeListener before(Preference other, Clock clock, String message) {
    return new DateRelationOnPreferenceChangeListener();
  }

  public static DateRelationOnPreferenceChangeListener after(Preference other, Clock clock, String message) {
    return new DateRelationOnPreferenceChangeListener();
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    return true;
  }
}
