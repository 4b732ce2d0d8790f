/*
 * Shared base for settings screens that pair a feature switch with a premium notice preference.
 * Subclasses assign prefs, premiumPreference and switchPreference and give the preference-key
 * resource ids, then call updatePremiumState. That method shows the notice and disables the switch
 * when the premium flag is set, unless the device is an old-store install.
 */
package com.calderio.settings;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.calderio.R;

public abstract class PremiumPreferenceFragment extends PreferenceFragment {
  /**
   * Assigned by subclasses; all three must be set before updatePremiumState runs.
   */
  protected SharedPreferences prefs;
  protected Preference premiumPreference;
  protected SwitchPreference switchPreference;

  /**
   * String resource id of a preference key, e.g. R.string.account_disable_scheduled_blockers_key
   */
  protected abstract int getPremiumKey();
  protected abstract int getSwitchKey();
  public PremiumPreferenceFragment() {}

  protected void updatePremiumState() {
    // Installs from the old store keep the switch usable even when the premium flag is set
    boolean shouldAlwaysShow = prefs.getBoolean(
            getString(R.string.settings_rc_device_old_store_install_key),
            false);

    // Locked state: the notice is added and the switch is disabled and unchecked. The stored
    // switch value itself is not changed here.
    if (prefs.getBoolean(getString(getPremiumKey()), false) && !shouldAlwaysShow) {
      premiumPreference.setSummary(getString(R.string.settings_premium_feature_summary));
      getPreferenceScreen().addPreference(premiumPreference);
      switchPreference.setEnabled(false);
      switchPreference.setChecked(false);
    } else {
      // Unlocked: the notice stays only during a free trial and shows the trial summary; otherwise
      // it is removed from the screen.
      if (isFreeTrial()) {
        premiumPreference.setSummary(getString(R.string.settings_premium_feature_free_trial_summary));
        getPreferenceScreen().addPreference(premiumPreference);
      } else {
        getPreferenceScreen().removePreference(premiumPreference);
      }
      switchPreference.setEnabled(true);
      String key = getString(getSwitchKey());
      // The switch shows the stored value, false when none is stored.
      boolean checkValue = prefs.getBoolean(key, false);
      switchPreference.setChecked(checkValue);
    }
  }

  protected boolean isFreeTrial() {
    String accountSubStatus =
            prefs.getString(getString(R.string.account_subs_status_key), null);
    // Only the exact string "FREE_TRIAL" counts; a missing status gives false.
    return accountSubStatus != null && accountSubStatus.equals("FREE_TRIAL");
  }
}
