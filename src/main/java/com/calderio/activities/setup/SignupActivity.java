/*
 * Collects a parent's e-mail address and sends the user on to the next set-up screen, depending on
 * whether the backend already has a parent account for it. submit validates the text field, stores
 * the trimmed, lower-cased address under two preference keys and starts a background lookup that
 * reads the address back from those preferences. The lookup result picks the next activity, and
 * any of the three activities started here that returns RESULT_OK finishes this one with RESULT_OK
 * too. onResume resets the screen and clears both stored addresses, so each visit starts from an
 * empty state.
 */
package com.calderio.activities.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.BackendResponseException;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.util.StringUtils;

public class SignupActivity extends BaseSetupActivity {

  private AccountEndpoint backendApi;
  private SharedPreferences preferences;
  private View entryView;
  private View loadingView;
  private View messageWellView;
  private TextView messageWellLabel;
  private EditText emailField;
  private TextView labelTextView;
  private TextView titleLabel;
  private TextView helpLabel;

  /**
   * The preferences must already hold the address, because the background task reads it from there
   * and not from the field; submit writes it with apply(), which updates the in-memory values
   * before this runs.
   */
  private void checkParentAccount() {

    final Activity self = this;
    AsyncTask<Void, Void, Boolean> checkParentAccountTask = new AsyncTask<Void, Void, Boolean>() {
      @Override
      protected Boolean doInBackground(Void... args) {

        // Stays false unless the backend answers 403, so a normal return (no exception) counts as
        // "no parent account" as well.
        Boolean result = false;

        try {
          // Check if a parent account exists for this email address
          String email = preferences.getString(getString(R.string.settings_rc_parent_email_key), null);
          backendApi.findParentAccount(email);

        } catch (BackendResponseException e) {

          // 403 (Forbidden): expected response when parent account exists
          if (e.getStatusCode() == 403) {
            result = true;
          }
        } catch (Exception e) {
          // Any other failure, such as a network error, also counts as "no account" and leads to
          // password set-up.
          result = false;
        }

        return result;
      }

      @Override
      protected void onPostExecute(Boolean accountExists) {

        // True only for the 403 case, which leads to the pairing-code lookup; false leads to
        // SetupPasswordActivity.
        if (accountExists) {
          // Parent account exists, look up the pairing code next
          startActivityForResult(new Intent(self, FindPairingCodeActivity.class), 11);

        } else {
          // No parent account exists (including in error cases), go to password setup instead
          startActivityForResult(new Intent(self, SetupPasswordActivity.class), 126);
        }
      }
    };

    checkParentAccountTask.execute();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // 11, 126 and 127 are the request codes of the three activities this screen starts, so success
    // in any of them ends this step as well.
    if ((requestCode == 11 || requestCode == 126 || requestCode == 127) &&
        resultCode == Activity.RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Initialize activity
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_signup);

    backendApi = EndpointFactory.create(this);
    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    entryView = findViewById(R.id.entry_view);
    loadingView = findViewById(R.id.loading_view);
    messageWellView = findViewById(R.id.message_well_view);
    messageWellLabel = findViewById(R.id.message_well_label);

    emailField = findViewById(R.id.email);
    labelTextView = findViewById(R.id.label_text_view);
    titleLabel = findViewById(R.id.title_label);
    helpLabel = findViewById(R.id.help_label);

    // The first-time flag defaults to false when it is absent; the welcome screen sets it to true
    // for the "no account" path and false otherwise. When it is true, the label becomes an
    // underlined link that opens the pairing-code screen.
    if (preferences.getBoolean(getString(R.string.settings_first_time), false)) {
      titleLabel.setText(R.string.setup_sign_up_title);
      helpLabel.setText(R.string.setup_signup_help);
      labelTextView.setText(R.string.setup_signup_label);
      labelTextView.setPaintFlags(labelTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      labelTextView.setOnClickListener(v -> startActivityForResult(new Intent(SignupActivity.this, PairingCodeActivity.class), 127));
    } else {
      titleLabel.setText(R.string.setup_email_returning_title);
      helpLabel.setText(R.string.setup_email_returning_help);
      labelTextView.setText(R.string.setup_new_screen_support_text);
      labelTextView.setTextColor(getResources().getColor(R.color.screentime_support_message));
      labelTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      labelTextView.setAllCaps(true);
    }

    // SignupActivity is in the first step group of determineRequiredSteps, so the dots show
    // position 1 of however many steps this device needs.
    setDots();
  }

  @Override
  protected void onResume() {

    // Reset state
    entryView.setVisibility(View.VISIBLE);
    // Returning from a child activity (for example after it was cancelled) hides the spinner and
    // shows the entry form again.
    loadingView.setVisibility(View.GONE);
    messageWellView.setVisibility(View.GONE);
    // The stored addresses are cleared on every resume; submit stores them again before each
    // lookup.
    preferences.edit().remove(getString(R.string.settings_rc_parent_email_key))
        .remove(getString(R.string.settings_email_key)).apply();

    super.onResume();
  }

  @SuppressLint("DefaultLocale")
  public void submit(View view) {

    String email = emailField.getText().toString();

    // An empty field shows the "missing" message and stops before any network work.
    if (StringUtils.isNullOrEmptyString(email)) {
      messageWellLabel.setText(R.string.setup_email_message_missing);
      messageWellView.setVisibility(View.VISIBLE);
      return;
    }

    // The untrimmed text must fully match the platform e-mail pattern; on a mismatch the entry
    // form stays visible with the "invalid" message.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      messageWellLabel.setText(R.string.setup_email_message_invalid);
      messageWellView.setVisibility(View.VISIBLE);
      return;
    }

    // Show the loading view while the backend is queried
    entryView.setVisibility(View.GONE);
    // The loading view stays up until onResume runs again after the next activity returns.
    loadingView.setVisibility(View.VISIBLE);

    // We store the e-mail address in the Remote Control as well as the generic e-mail key.
    preferences.edit().putString(getString(R.string.settings_rc_parent_email_key), email.trim().toLowerCase())
        .putString(getString(R.string.settings_email_key), email.trim().toLowerCase()).apply();

    // Check whether a parent account exists for this e-mail address
    checkParentAccount();
  }
}
