/*
 * Asks for the child's name, saves it to shared preferences and moves on to the password step. An
 * empty name shows an error in the message well and stops there. When the password screen returns
 * RESULT_OK under request code 12, this screen passes RESULT_OK back to its caller and closes, so
 * a successful step unwinds the whole chain.
 */
package com.calderio.activities.setup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.util.StringUtils;

public class NewChildActivity extends BaseSetupActivity {

    private SharedPreferences prefs;
    private EditText nameField;
    private View messageWell;
    private TextView messageLabel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other code or result leaves this screen open so the user can try again.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_child);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        nameField = findViewById(R.id.child_name_edit_text);
        messageWell = findViewById(R.id.message_well_view);
        messageLabel = findViewById(R.id.message_well_label);
        setDots();
    }

    @SuppressLint("DefaultLocale")
    public void submit(View view) {
        final String name = nameField.getText().toString();
        if (StringUtils.isNullOrEmptyString(name)) {
            messageLabel.setText(R.string.setup_new_child_message_invalid);
            messageWell.setVisibility(View.VISIBLE);
            return;
        }

        messageWell.setVisibility(View.INVISIBLE);
        // Saved before launching the password screen so that screen can read it.
        prefs.edit().putString(getString(R.string.settings_rc_user_name_key), name).apply();
        startActivityForResult(new Intent(this, PasswordActivity.class), 12);
    }
}
