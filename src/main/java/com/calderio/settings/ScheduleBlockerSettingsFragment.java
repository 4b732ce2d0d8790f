/*
 * Settings screen for scheduled blockers, built from an XML preference resource, with an
 * auto-restrict-new-apps switch governed by the premium base class. In onCreate it loads the
 * preferences, assigns the fields that base class needs and applies the premium state. When its
 * view is created inside a ScheduleBlockerActivity, that activity becomes the switch's change
 * listener.
 */
package com.calderio.settings;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calderio.R;

public class ScheduleBlockerSettingsFragment extends PremiumPreferenceFragment {

  private SwitchPreference autoRestrictPreference;

  void attachListener(final ScheduleBlockerActivity activity) {
    // Replaces any listener set before, so repeated calls leave only this activity attached.
    autoRestrictPreference.setOnPreferenceChangeListener(activity);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings_schedule_blockers_list);
    // Uses the default shared preferences, so the base class reads the premium and switch keys
    // from there.
    prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    premiumPreference =
            this.findPreference(getString(R.string.settings_premium_feature_key));
    autoRestrictPreference = (SwitchPreference) this.findPreference(
            getString(R.string.settings_schedule_auto_restrict_new_apps_key));
    // The same switch object is held twice, once for this class's listener and once for the base
    // class's premium handling.
    switchPreference = autoRestrictPreference;

    // Must come after the three fields above are assigned, since updatePremiumState uses all of
    // them.
    updatePremiumState();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Runs on each view creation; in any other activity no listener is attached.
    if (getActivity() != null && getActivity() instanceof ScheduleBlockerActivity)
      attachListener((ScheduleBlockerActivity) getActivity());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected int getPremiumKey() {
    return R.string.account_disable_scheduled_blockers_key;
  }

  @Override
  protected int getSwitchKey() {
    return R.string.settings_schedule_auto_restrict_new_apps_key;
  }
}
