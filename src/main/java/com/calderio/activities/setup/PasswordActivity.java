package com.calderio.activities.setup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.account.SetupIntentService;

import java.util.List;
import java.util.Set;

/**
 * Set-up step where every path meets: the device password, which unlocks the settings and the
 * deactivation. The account, the child and the password are known then, so the backend set-up
 * starts here, and this screen leads through the permission steps in BaseSetupActivity's order.
 * It ends with RESULT_OK after the last of them.
 */
public class PasswordActivity extends BaseSetupActivity {

  /** A later step's request code is this plus the step's index in BaseSetupActivity's order. */
  private static final int STEP_REQUEST_BASE = 100;
  /** This step's index in BaseSetupActivity's order. */
  private static final int PASSWORD_STEP = 1;

  private SharedPreferences prefs;
  private EditText passwordField;
  private View messageWell;
  private TextView messageLabel;

  /**
   * Starts the step that follows the given one, or ends set-up after the last.
   */
  private void startStepAfter(int step) {
    List<Set<Class<? extends Activity>>> steps = determineRequiredSteps();
    // The steps are indexed from 0; the step after index i is at i + 1.
    if (step + 1 < steps.size()) {
      // Starts the first class of the next step's set.
      Class<? extends Activity> next = steps.get(step + 1).iterator().next();
      // E.g. after step 1 comes index 2 with code 102; its OK result subtracts 100 and leads on to
      // index 3.
      startActivityForResult(new Intent(this, next), STEP_REQUEST_BASE + step + 1);
    } else {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Codes at or below STEP_REQUEST_BASE are ignored. A step that ends without OK leaves the user
    // on the screen that started it.
    if (requestCode > STEP_REQUEST_BASE && resultCode == RESULT_OK) {
      startStepAfter(requestCode - STEP_REQUEST_BASE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_password);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    passwordField = findViewById(R.id.password);
    messageWell = findViewById(R.id.message_well_view);
    messageLabel = findViewById(R.id.message_well_label);
    setDots();
  }

  public void submit(View view) {
    final String password = passwordField.getText().toString();
    // The rule of the settings' password preference: 4-12 chars and alphanumeric.
    if (password.length() > 12 || password.length() < 4 || !password.matches("^[a-zA-Z0-9]*$")) {
      messageLabel.setText(R.string.settings_password_dialog_invalid);
      messageWell.setVisibility(View.VISIBLE);
      return;
    }

    messageWell.setVisibility(View.GONE);
    // Stored before the job is enqueued. apply() updates the in-memory preferences at once, so a
    // reader in this process sees the value before it reaches disk.
    prefs.edit().putString(getString(R.string.settings_password_key), password).apply();
    // Job id 2062; BootupBroadcastReceiver uses 2059, 2060 and 5001.
    AbstractSTIntentService.enqueueJob(this, new Intent(), SetupIntentService.class, 2062);
    startStepAfter(PASSWORD_STEP);
  }
}
