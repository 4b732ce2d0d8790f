/*
 * Routes a launch either to the settings screen or to the deactivate screen, chosen by the
 * "launchTarget" extra. When a non-empty password is stored, a password dialog comes first, and
 * its callbacks either start the target or just finish. For a deactivate launch, the prompt
 * appears only while the app is a device admin; otherwise the target starts at once.
 */
package com.calderio.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

public class LockActivity extends Activity implements PasswordPromptDialog.PasswordPromptCallback {

    private AndroidSystem system;
    private SharedPreferences prefs;

    /**
     * Also sets this activity's title to match the chosen target.
     */
    private Intent buildLaunchIntent() {
        if (isDeactivateLaunch()) {
            setTitle(R.string.deactivate_title);
            return new Intent(this, DeactivateActivity.class);
        } else {
            setTitle(R.string.settings_title);
            Intent intent = new Intent(this, UserSettingsActivity.class);
            intent.putExtra("unlocked", "unlocked");
            return intent;
        }
    }

    private boolean hasPassword() {
        final String passwordKey = getString(R.string.settings_password_key);
        // A stored empty string counts as having no password.
        return prefs.contains(passwordKey) && !prefs.getString(passwordKey, "").isEmpty();
    }

    private boolean isDeactivateLaunch() {
        Intent intent = getIntent();
        return intent.hasExtra("launchTarget") && intent.getStringExtra("launchTarget").equals("deactivate");
    }

    @Override
    public void onPasswordCancelled() {
        finish();
    }

    @Override
    public void onPasswordAccepted() {
        startActivity(buildLaunchIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle ignored) {
        // Passes null instead of the saved bundle, so no saved state is handed to the superclass.
        super.onCreate(null);
        SettingsUtils.setupLogo(getActionBar(), R.drawable.actionbar_settings);

        system = AndroidSystemProvider.get(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Built before the decision so the title is set even while the dialog is showing.
        Intent intent = buildLaunchIntent();

        if (hasPassword() && (!isDeactivateLaunch() || system.isDeviceAdmin())) {
            new PasswordPromptDialog.PasswordDialog().show(getFragmentManager(), "LockActivity");
        } else {
            startActivity(intent);
            finish();
        }
    }



}
