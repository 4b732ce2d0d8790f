/*
 * Handles the setup step that collects a device name and, when its field is shown, a numeric
 * activation code. It checks both, stores them in the default shared preferences, opens
 * PasswordActivity, and tracks the "ST Setup Step 2" event. SetupLoadTask is started from onCreate
 * with this activity. When the password step returns RESULT_OK, this activity returns RESULT_OK to
 * its own caller and finishes, so the setup chain unwinds step by step.
 */
package com.calderio.activities.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.metrics.AnalyticsTracker;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.regex.Pattern;

public class NameDeviceActivity extends Activity {

    /**
     * Allows letters, digits and spaces only; the * also matches an empty name, which is why
     * next() checks isEmpty() as well.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]*$");
    /**
     * matches() needs the whole string to be digits, so an empty code is rejected; a code past
     * int range is rejected too.
     */
    private static final Pattern DIGITS_PATTERN = Pattern.compile("\\d+");
    private EditText nameField;
    EditText activationCodeField;
    SharedPreferences preferences;
    TextView activationCodeLabel;

    /**
     * Receives the clicked view; an invalid name shows a dialog that echoes the entered text and
     * stores nothing.
     */
    public void next(View v) {
        String name = nameField.getText().toString();
        if (name.isEmpty() || !NAME_PATTERN.matcher(name).matches()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.setup_name_dialog_invalid_title)
                    .setMessage(getString(R.string.setup_name_dialog_invalid_body, name))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            // isShown() is false when the field or any ancestor is not visible, so a hidden field
            // skips the code check and leaves any stored code unchanged.
            if (activationCodeField.isShown()) {
                String activationCode = activationCodeField.getText().toString();
                // "2147483647" has bit length 31 and passes, while "2147483648" has 32 and fails,
                // so the parseInt below never overflows.
                if (!DIGITS_PATTERN.matcher(activationCode).matches() || new BigInteger(activationCode).bitLength() > 31) {
                    // Fills the error message with the stored parent account id, which is null if
                    // none was saved.
                    String accountId = preferences.getString(getString(R.string.settings_rc_parent_account_id_key), null);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.setup_activation_code_dialog_invalid_title)
                            .setMessage(getString(R.string.setup_activation_code_dialog_invalid_body, accountId))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    // Returns before apply(), so nothing is saved, not even a valid name.
                    return;
                } else {
                    editor.putInt(getString(R.string.settings_rc_activation_code_key), Integer.parseInt(activationCode));
                }
            }
            // A single apply() writes both the code put above and the name.
            editor.putString(getString(R.string.settings_rc_user_name_key), name).apply();
            // Request code of the password step
            startActivityForResult(new Intent(this, PasswordActivity.class), 12);
            HashMap<String, String> eventProperties = new HashMap<String, String>();
            eventProperties.put("User",name);
            AnalyticsTracker.getInstance(this).track("ST Setup Step 2",eventProperties);  

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out of the password step, leaves this activity open
        // for another try.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_name);
        nameField = findViewById(R.id.deviceName);
        activationCodeField = findViewById(R.id.activationCode);
        activationCodeLabel = findViewById(R.id.activationCodeLabel);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        new SetupLoadTask(this).execute();
    }
}
