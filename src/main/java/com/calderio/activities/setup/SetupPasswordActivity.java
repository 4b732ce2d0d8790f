package com.calderio.activities.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;

/**
 * Set-up step of a new parent account: no parent has the e-mail yet, so the parent chooses the
 * account's password here, which SetupIntentService sends when it creates the parent. The child's
 * name comes next; ends with RESULT_OK when that step does.
 */
public class SetupPasswordActivity extends BaseSetupActivity {

  private SharedPreferences prefs;
  private EditText passwordField;
  private View messageWell;
  private TextView messageLabel;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 12 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_email);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    passwordField = findViewById(R.id.password);
    messageWell = findViewById(R.id.message_well_view);
    messageLabel = findViewById(R.id.message_well_label);

    // The e-mail was entered on the screen before; it is shown, not edited.
    EditText emailField = findViewById(R.id.email);
    emailField.setText(prefs.getString(getString(R.string.settings_rc_parent_email_key), null));
    emailField.setEnabled(false);
    ((TextView) findViewById(R.id.title_label)).setText(R.string.setup_sign_up_title);
    ((TextView) findViewById(R.id.help_label)).setText(R.string.setup_signup_help);
    findViewById(R.id.label_text_view).setVisibility(View.GONE);
    setDots();
  }

  public void submit(View view) {
    final String password = passwordField.getText().toString();
    if (password.length() < 4) {
      messageLabel.setText(R.string.settings_new_password_dialog_invalid);
      messageWell.setVisibility(View.VISIBLE);
      return;
    }

    messageWell.setVisibility(View.GONE);
    prefs.edit().putString(getString(R.string.settings_rc_parent_password_key), password).apply();
    startActivityForResult(new Intent(this, NewChildActivity.class), 12);
  }
}
