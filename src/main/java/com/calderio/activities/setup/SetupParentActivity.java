package com.calderio.activities.setup;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.BackendResponseException;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;

import java.net.HttpURLConnection;

/**
 * The account has no parent yet: asks for the parent's e-mail and a password and creates the
 * parent account for it. RESULT_OK once the account has a parent (a parent that already exists for
 * that e-mail counts).
 */
public class SetupParentActivity extends BaseSetupActivity {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SetupParentActivity");

  private SharedPreferences prefs;
  private EditText emailField;
  private EditText passwordField;
  private View entryView;
  private View loadingView;
  private View messageWell;
  private TextView messageLabel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_email);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Not one of the wizard's steps, so no dots.
    findViewById(R.id.setup_dots).setVisibility(View.GONE);
    ((TextView) findViewById(R.id.title_label)).setText(R.string.setup_email_first_time_title);
    ((TextView) findViewById(R.id.help_label)).setText(R.string.setup_signup_help);
    entryView = findViewById(R.id.entry_view);
    loadingView = findViewById(R.id.loading_view);
    messageWell = findViewById(R.id.message_well_view);
    messageLabel = findViewById(R.id.message_well_label);
    emailField = findViewById(R.id.email);
    passwordField = findViewById(R.id.password);
    emailField.setText(prefs.getString(getString(R.string.settings_rc_parent_email_key), ""));
  }

  public void submit(View view) {
    final String email = emailField.getText().toString().trim().toLowerCase();
    final String password = passwordField.getText().toString();
    if (email.isEmpty()) {
      showMessage(R.string.setup_email_message_missing);
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      showMessage(R.string.setup_email_message_invalid);
    } else if (password.length() < 4) {
      showMessage(R.string.settings_new_password_dialog_invalid);
    } else {
      entryView.setVisibility(View.GONE);
      messageWell.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);
      createParent(email, password);
    }
  }

  private void showMessage(int resId) {
    messageLabel.setText(resId);
    messageWell.setVisibility(View.VISIBLE);
  }

  private void createParent(final String email, final String password) {
    final AccountEndpoint backend = EndpointFactory.create(this);
    new AsyncTask<Void, Void, Boolean>() {
      @Override
      protected Boolean doInBackground(Void... params) {
        try {
          backend.createParent(new UserAccount().setEmail(email).setPassword(password));
          return true;
        } catch (BackendResponseException e) {
          LOG.warnWithThrowable("Problem creating the parent account", e);
          return e.getStatusCode() == HttpURLConnection.HTTP_CONFLICT;
        } catch (Exception e) {
          LOG.warnWithThrowable("Problem creating the parent account", e);
          return false;
        }
      }

      @Override
      protected void onPostExecute(Boolean created) {
        if (created) {
          prefs.edit()
              .putString(getString(R.string.settings_rc_parent_email_key), email)
              .putString(getString(R.string.settings_email_key), email)
              .apply();
          setResult(RESULT_OK);
          finish();
        } else {
          loadingView.setVisibility(View.GONE);
          entryView.setVisibility(View.VISIBLE);
          showMessage(R.string.setup_parent_message_failed);
        }
      }
    }.execute();
  }
}
