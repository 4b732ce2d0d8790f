/*
 * Signs a parent in with email and password during setup. submit checks that both fields are
 * filled and that the email is well formed, then stores the email in lower case and shows the
 * loading view. A background login follows, and on success the account id and activation code are
 * saved and the child-name step opens. If the login throws, the signup screen opens instead. Any
 * of the three child screens returning RESULT_OK closes this one with RESULT_OK. Each onResume
 * clears the stored email keys.
 */
package com.calderio.activities.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.BackendResponseException;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.util.StringUtils;

public class ParentsEmailActivity extends BaseSetupActivity {

    private SharedPreferences prefs;
    private AccountEndpoint backend;
    private TextView titleLabel;
    private TextView helpLabel;
    private View entryView;
    private View loadingView;
    private View messageWell;
    private TextView messageLabel;
    private EditText emailField;
    private EditText passwordField;
    private Button submitButton;
    private TextView signupLink;

    private void loginWithPassword(final String password) {
        final Context self = this;
        AsyncTask<Void, Void, Boolean> login = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Stays false only when an exception is thrown; a null login response still counts
                // as success and writes no account data.
                boolean success = false;

                try {
                    // Reads the email that submit stored just before calling this method.
                    String email = prefs.getString(getString(R.string.settings_rc_parent_email_key), null);
                    LoginRequest request = new LoginRequest();
                    request.setEmail(email);
                    request.setPassword(password);

                    AuthResponse response = backend.login(request);

                    if (response != null) {
                        // The status request is made with the login response passed in.
                        AccountStatus status = backend.getAccountStatus(response);

                        // The token-login flag is saved together with the account id and
                        // activation code.
                        prefs.edit()
                                .putString(
                                        getString(R.string.settings_rc_parent_account_id_key),
                                        status.getId())
                                .putInt(
                                        getString(R.string.settings_rc_activation_code_key),
                                        status.getActivationCode())
                                .putBoolean(
                                        getString(R.string.rc_did_login_via_token_key),
                                        true)
                                .apply();
                    }
                    success = true;
                } catch (BackendResponseException e) {
                    success = false;
                } catch (Exception e) {
                    success = false;
                }

                return success;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                    // Request codes 123 and 11 are both handled in onActivityResult, so whichever
                    // path completes passes RESULT_OK back up.
                    startActivityForResult(new Intent(self, NewChildActivity.class), 123);
                } else {
                    startActivityForResult(new Intent(self, SignupActivity.class), 11);
                }
            }
        };
        login.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 and 144 are both signup launches, from a failed login and from the link; 123 is the
        // child-name step.
        if ((requestCode == 11 || requestCode == 123 || requestCode == 144) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_email);
        backend = EndpointFactory.create(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        titleLabel = findViewById(R.id.title_label);
        helpLabel = findViewById(R.id.help_label);
        entryView = findViewById(R.id.entry_view);
        loadingView = findViewById(R.id.loading_view);
        messageWell = findViewById(R.id.message_well_view);
        messageLabel = findViewById(R.id.message_well_label);
        emailField = findViewById(R.id.email);
        submitButton = findViewById(R.id.submit_button);
        signupLink = findViewById(R.id.label_text_view);
        passwordField = findViewById(R.id.password);
        // The password field is made visible in code rather than left to the layout.
        passwordField.setVisibility(View.VISIBLE);

        titleLabel.setText(R.string.setup_email_first_time_title);
        helpLabel.setText(R.string.setup_email_first_time_help);
        submitButton.setText(R.string.setup_email_first_time_submit);
        signupLink.setText(R.string.setup_email_label);

        // Setting the flag to UNDERLINE_TEXT_FLAG via an OR operator runs
        // paintFlags through a bitwise OR. If UNDERLINE is already set, 
        // the flag is preserved. If not set it is set.
        signupLink.setPaintFlags(signupLink.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        signupLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is wired here with request code 144, separate from the signup launched
                // after a failed login.
                startActivityForResult(new Intent(ParentsEmailActivity.this,
                        SignupActivity.class), 144);
            }
        });

        setDots();
    }

    @Override
    protected void onResume() {
        entryView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        messageWell.setVisibility(View.GONE);
        // Runs on every resume, including after a child screen closes without success, so the
        // email is always stored again by the next submit.
        prefs.edit().remove(getString(R.string.settings_rc_parent_email_key))
                .remove(getString(R.string.settings_email_key))
                .apply();
        super.onResume();
    }

    @SuppressLint("DefaultLocale")
    public void submit(View view) {
        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();

        // Checks run in order: missing email, missing password, then email format, and only the
        // first failure is shown.
        if (StringUtils.isNullOrEmptyString(email)) {
            messageLabel.setText(R.string.setup_email_message_missing);
            messageWell.setVisibility(View.VISIBLE);
            return;
        }

        if (StringUtils.isNullOrEmptyString(password)) {
            messageLabel.setText(R.string.settings_new_password_dialog_invalid);
            messageWell.setVisibility(View.VISIBLE);
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            messageLabel.setText(R.string.setup_email_message_invalid);
            messageWell.setVisibility(View.VISIBLE);
            return;
        }

        entryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The stored email has surrounding spaces trimmed and letters lowercased, while the
        // pattern check above ran on the text as typed.
        prefs.edit()
                .putString(getString(R.string.settings_rc_parent_email_key),
                        email.trim().toLowerCase())
                .putString(getString(R.string.settings_email_key),
                        email.trim().toLowerCase())
                .apply();

        loginWithPassword(password);
    }

}
