/*
 * Lock settings screen that binds a password field, an e-mail field and a device-admin checkbox to
 * the default shared preferences. The password and e-mail listeners validate input; on failure
 * they show an alert and veto the change, otherwise they update the summary. The password summary
 * shows only asterisks. Turning device admin on opens the system's add-admin screen and vetoes the
 * checkbox change, leaving onResume to tick it once the system reports admin status. Turning it
 * off removes admin at once.
 */
package com.calderio.settings;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Patterns;

import com.calderio.R;
import com.calderio.analytics.tracking.AnalyticsClient;
import com.calderio.analytics.tracking.AnalyticsTracker;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

public class LockPreferenceFragment extends PreferenceFragment {

    private EditTextPreference passwordPreference;
    private EditTextPreference emailPreference;
    private CheckBoxPreference deviceAdminPreference;
    private SharedPreferences prefs;
    private AndroidSystem system;
    private AnalyticsClient analytics;

    private String maskPassword(String password) {
        // Replaces each character with an asterisk, so "abcd" becomes "****" and only the length
        // shows.
        return password.replaceAll(".", "*");
    }

    private void bindDeviceAdminListener() {
        Preference.OnPreferenceChangeListener preferenceChangeListener =
                new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean checked = (Boolean) newValue;

                        // Tracked for both directions before the action is taken.
                        analytics.track(getActivity(), "settings_action", "device_admin",
                                checked ? "on" : "off");

                        if (checked) {
                            // Prompt the user to turn on device admin using the system's flow.
                            ComponentName deviceAdminComponentName =
                                    AbstractScreenTimeDeviceAdminReceiver.getComponentName(getActivity());
                            Intent activateIntent =
                                    new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                            activateIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                                    deviceAdminComponentName);
                            activateIntent.putExtra(DevicePolicyManager
                                    .EXTRA_ADD_EXPLANATION, getString(R.string.add_admin_extra_app_text));
                            startActivityForResult(activateIntent, 1);
                            // Vetoed so the box stays unchecked until onResume finds the app is
                            // actually a device admin.
                            return false;
                        } else {
                            // Turning off takes effect immediately, so the change is accepted.
                            system.removeActiveAdmin();
                            return true;
                        }
                    }
                };
        deviceAdminPreference.setOnPreferenceChangeListener(preferenceChangeListener);
    }

    private void bindEmailPreference() {
        // Shows the stored address, or the default summary text when none is stored.
        emailPreference.setSummary(prefs.getString(getString(R.string.settings_email_key),
                getString(R.string.settings_email_summary)));
        emailPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String email = (String) newValue;
                boolean validInput = true;

                // Check that the input is a valid e-mail address.
                if (email == null ||
                        !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    validInput = false;
                }

                if (validInput) {
                    emailPreference.setSummary(email);
                } else {
                    // The message includes the rejected input.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.settings_email)
                            .setMessage(getString(R.string.settings_email_dialog_invalid, email))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }

                // Returning false leaves the previously stored address unchanged.
                return validInput;
            }
        });
    }

    private void bindPasswordPreference() {
        // Only presence is checked, so a stored empty string yields an empty masked summary.
        boolean hasPassword = prefs.contains(getString(R.string.settings_password_key));

        if (hasPassword) {
            passwordPreference.setSummary(maskPassword(prefs.getString(
                    getString(R.string.settings_password_key), "")));
        } else {
            passwordPreference.setSummary(R.string.settings_password_summary);
        }

        passwordPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String password = (String) newValue;
                boolean validInput = true;

                // Check that the password is 4-12 chars and alphanumeric.
                if (password == null || password.isEmpty() ||
                        password.length() > 12 || password.length() < 4 ||
                        !password.matches("^[a-zA-Z0-9]*$")) {
                    validInput = false;
                }

                if (validInput) {
                    passwordPreference.setSummary(maskPassword(password));
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.settings_password)
                            .setMessage(R.string.settings_password_dialog_invalid)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }

                // Returning false leaves the previously stored password unchanged.
                return validInput;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsUtils.setupLogo(getActivity().getActionBar(), R.drawable.lock_header_icon);
        // Must precede the findPreference calls, which look up keys from this XML.
        addPreferencesFromResource(R.xml.settings_lock);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        system = AndroidSystemProvider.get(getActivity());
        analytics = AnalyticsTracker.get();

        deviceAdminPreference = (CheckBoxPreference)
                findPreference(getString(R.string.settings_device_admin_key));
        passwordPreference = (EditTextPreference) findPreference(getString(R.string.settings_password_key));
        emailPreference = (EditTextPreference) findPreference(getString(R.string.settings_email_key));

        bindEmailPreference();
        bindPasswordPreference();
        // Each bind call needs its preference field assigned above.
        bindDeviceAdminListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the action bar shows the settings title, the logo is not reset and the admin
        // checkbox is not refreshed.
        if (SettingsUtils.hasActionBarTitle(getActivity(), getString(R.string.settings_title))) {
            return;
        }

        SettingsUtils.setupLogo(getActivity().getActionBar(), R.drawable.lock_header_icon);

        // Only ever ticks the box, picking up admin status granted through the system screen; it
        // never unticks it.
        if (system.isDeviceAdmin()) {
            deviceAdminPreference.setChecked(true);
        }
    }


}
