/*
 * Runs several preference-change listeners in the order given and stops at the first one that
 * rejects the change, so the change is accepted only when every listener returns true; an empty
 * list accepts every change.
 */
package com.calderio.settings;

import android.preference.Preference;

class ChainedPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

  private final Preference.OnPreferenceChangeListener[] listeners;

  ChainedPreferenceChangeListener(Preference.OnPreferenceChangeListener... listeners) {
    this.listeners = listeners;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    for (Preference.OnPreferenceChangeListener listener : listeners) {
      if (!listener.onPreferenceChange(preference, newValue)) return false;
    }
    return true;
  }
}
