package com.calderio.settings;

import android.preference.Preference;
import android.preference.PreferenceActivity;

// SKELETON (settings helper)
public class ScheduleBlockerActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    return true;
  }
}
