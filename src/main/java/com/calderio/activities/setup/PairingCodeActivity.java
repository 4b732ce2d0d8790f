/*
 * Links this device to a parent account using a five-box pairing code. submit joins the boxes,
 * switches to a loading view and redeems the code on a background task. The task stores the
 * returned account and user identifiers, then fetches account status to save geolocation and
 * monitor flags. Success opens the password step, while failure returns to the entry view with a
 * not-recognized message. A text watcher shared by all five boxes moves focus forward as digits
 * are typed and backward as they are deleted. Users without a code can go to signup instead.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.ChildActivation;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.metrics.EventLogger;
import com.calderio.metrics.EventLoggerFactory;
import com.calderio.util.StringUtils;

public class PairingCodeActivity extends BaseSetupActivity implements TextWatcher {

    private SharedPreferences prefs;
    private AccountEndpoint backend;
    private EventLogger metrics;
    private LinearLayout container;
    private View entryView;
    private View loadingView;
    private EditText codeDigitOne;
    private EditText codeDigitTwo;
    private EditText codeDigitThree;
    private EditText codeDigitFour;
    private EditText codeDigitFive;
    private View messageWell;
    private TextView messageLabel;
    private TextView noCodeLink;

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Either can be null, for example when no view has focus yet, and both are checked before
        // use.
        if (inputManager != null && getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private String getEnteredCode() {
        // A partly filled code such as three digits still passes through; only a fully empty
        // result is rejected by submit.
        return String.format("%s%s%s%s%s",
                codeDigitOne.getText().toString(),
                codeDigitTwo.getText().toString(),
                codeDigitThree.getText().toString(),
                codeDigitFour.getText().toString(),
                codeDigitFive.getText().toString());
    }

    private boolean hasParentEmail() {
        // Checks only that the key is present, not its value.
        return prefs.contains(getString(R.string.settings_rc_parent_email_key));
    }

    private void showEntryView() {
        entryView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Moving focus to the container stops afterTextChanged-driven focus from pulling the
        // cursor into a digit box.
        container.requestFocus(); // clear focus from digit text fields
    }

    private void showLoadingView() {
        entryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @SuppressLint("StaticFieldLeak")
    private void redeemPairingCode(final String code) {
        final Context self = this;
        AsyncTask<Void, Void, Boolean> redeem = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The code is upper-cased before sending, so lower-case letters typed into the
                    // boxes are still accepted.
                    final ChildActivation childActivation = backend.activateWithCode(StringUtils.toUpperOrNull(code));
                    // The parent email goes under both the parent-email key and the general email
                    // key; the parent-email key is what hides the no-code link in onCreate.
                    prefs.edit()
                            .putString(
                                    getString(R.string.settings_rc_parent_account_id_key),
                                    childActivation.getAccountId())
                            .putString(
                                    getString(R.string.settings_rc_user_id_key),
                                    childActivation.getUserId())
                            .putInt(
                                    getString(R.string.settings_rc_activation_code_key),
                                    childActivation.getActivationCode())
                            .putString(
                                    getString(R.string.settings_rc_parent_email_key),
                                    childActivation.getEmail())
                            .putString(getString(R.string.settings_email_key),
                                    childActivation.getEmail())
                            .apply();

                    metrics.logAccount(childActivation.getAccountId());

                    // Fetch account status to read the geolocation and monitor settings.
                    final AccountStatus status = backend.getAccountStatus();
                    // The identifiers above are already saved even when this returns false.
                    if (null == status) {
                        return false;
                    }

                    try {
                        // Three keys come from the activated flag, and the disable key stores its
                        // inverse, so activated true writes true, true, false.
                        prefs.edit()
                                .putBoolean(getString(R.string.account_geolocation_activiated),
                                        status
                                                .getGeolocationActivated())
                                .putBoolean(getString(R.string.settings_geolocation_enabled),
                                        status
                                                .getGeolocationActivated())
                                .putBoolean(getString(R.string.account_disable_geolocation_activiation_key),
                                        !status.getGeolocationActivated())
                                .putString(getString(R.string.account_geolocation_subs_status_key),
                                        status
                                                .getGeolocationSubsStatus())
                                .putBoolean(getString(R.string.settings_geolocation_enabled_key),
                                        status
                                                .getGeolocationEnabled())
                                .apply();
                    } catch (Exception e) {
                        // If an exception was thrown, simply null/false out the associated geolocation rows and PROCEED.
                        try {
                            // Fallback when reading or saving the status fields throws:
                            // geolocation is treated as off, the subscription status is removed,
                            // and pairing still counts as successful.
                            prefs.edit()
                                    .putBoolean(getString(R.string.account_geolocation_activiated),
                                            false)
                                    .putBoolean(getString(R.string.settings_geolocation_enabled),
                                            false)
                                    .putString(getString(R.string.account_geolocation_subs_status_key), null)
                                    .putBoolean(getString(R.string.account_disable_geolocation_activiation_key),
                                            true)
                                    .putBoolean(getString(R.string.settings_geolocation_enabled_key),
                                            false)
                                    .apply();
                        } catch (Exception e2) {
                            // Only a failure of the fallback write itself fails the pairing.
                            return false;
                        }
                    }

                    // Exceptions here are ignored.
                    try {
                        // Monitor pref is true only if monitor is enabled and its status is ACTIVE or CANCELLING.
                        Boolean monitorEnabled = status.getMonitorEnabled();
                        // "ACTIVE".equalsIgnoreCase(null) is false, so a missing status writes
                        // false; enabled true with status "cancelling" writes true, while enabled
                        // true with any other status writes false.
                        String monitorStatus = status.getMonitorSubsStatus();
                        prefs.edit()
                                .putBoolean(getString(R.string.account_monitor_enabled),
                                        monitorEnabled != null
                                                && monitorEnabled
                                                && (("ACTIVE".equalsIgnoreCase(monitorStatus))
                                                || ("CANCELLING".equalsIgnoreCase(monitorStatus)))).apply();
                    } catch (Exception e) {
                        // Intentionally empty catch.
                    }
                } catch (Exception e) {
                    // Any failure in activation or the first save, including an unrecognized code,
                    // lands here and shows the not-recognized message.
                    return false;
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                    // The loading view stays up until onResume runs again after the password
                    // screen closes.
                    startActivityForResult(new Intent(self, PasswordActivity.class), 12);
                } else {
                    showEntryView();
                    messageLabel.setText(R.string.setup_pairing_code_message_not_recognized);
                    messageWell.setVisibility(View.VISIBLE);
                }
            }
        };
        redeem.execute();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the text of whichever box changed; the watcher cannot tell which one, so it checks
        // all boxes' lengths and focus. Text longer than one character causes no focus change.
        if (s.length() == 1) {
            boolean moved = false;

            // Typing into box one: box one holds a digit and no later box has focus, so focus
            // moves to box two. Typing into box three with one and two filled: the first two
            // checks fail because box three has focus, and the third moves focus to box four.
            if (codeDigitOne.length() == 1 && !codeDigitTwo.isFocused()
                    && !codeDigitThree.isFocused() && !codeDigitFour.isFocused()
                    && !codeDigitFive.isFocused()) {
                codeDigitTwo.requestFocus();
                moved = true;
            }
            if (!moved && codeDigitTwo.length() == 1 && !codeDigitThree.isFocused()
                    && !codeDigitFour.isFocused() && !codeDigitFive.isFocused()) {
                codeDigitThree.requestFocus();
                moved = true;
            }
            if (!moved && codeDigitThree.length() == 1 && !codeDigitFour.isFocused()
                    && !codeDigitFive.isFocused()) {
                codeDigitFour.requestFocus();
                moved = true;
            }
            if (!moved && codeDigitFour.length() == 1 && !codeDigitFive.isFocused()) {
                codeDigitFive.requestFocus();
            }
        } else if (s.length() == 0) {
            // All four checks run in turn, so focus falls back through every trailing empty box.
            // With boxes one to three filled and the third cleared: five empty to four, four empty
            // to three, three empty to two, and two is filled, so focus stays on box two.
            if (codeDigitFive.length() == 0) {
                codeDigitFour.requestFocus();
            }
            if (codeDigitFour.length() == 0) {
                codeDigitThree.requestFocus();
            }
            if (codeDigitThree.length() == 0) {
                codeDigitTwo.requestFocus();
            }
            if (codeDigitTwo.length() == 0) {
                codeDigitOne.requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Intentionally empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Intentionally empty
    }

    public void noCode(View view) {
        // commit writes synchronously before the signup screen starts.
        prefs.edit().putBoolean(getString(R.string.settings_first_time), false).commit();
        startActivityForResult(new Intent(this, SignupActivity.class), 234);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either the password step (12) or signup (234) succeeding ends this step with RESULT_OK.
        if ((requestCode == 12 || requestCode == 234) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_pairing_code);
        backend = EndpointFactory.create(this);
        metrics = EventLoggerFactory.create(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        container = findViewById(R.id.setup_pairing_code);
        entryView = findViewById(R.id.entry_view);
        loadingView = findViewById(R.id.loading_view);
        codeDigitOne = findViewById(R.id.paircode_editText_one);
        codeDigitTwo = findViewById(R.id.paircode_editText_two);
        codeDigitThree = findViewById(R.id.paircode_editText_three);
        codeDigitFour = findViewById(R.id.paircode_editText_four);
        codeDigitFive = findViewById(R.id.paircode_editText_five);
        messageWell = findViewById(R.id.message_well_view);
        messageLabel = findViewById(R.id.message_well_label);
        noCodeLink = findViewById(R.id.no_pairing_code_text_view);
        noCodeLink.setPaintFlags(noCodeLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        showEntryView();
        // A device that already has a parent email stored cannot go to signup from here.
        if (hasParentEmail()) {
            noCodeLink.setVisibility(View.GONE);
        } else {
            noCodeLink.setVisibility(View.VISIBLE);
        }

        setDots();

        // Add text changed listeners to move focus between digit input boxes
        codeDigitOne.addTextChangedListener(this);
        codeDigitTwo.addTextChangedListener(this);
        codeDigitThree.addTextChangedListener(this);
        codeDigitFour.addTextChangedListener(this);
        codeDigitFive.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        // Resets the form after returning from a child screen that did not succeed, hiding any
        // earlier message.
        showEntryView();
        messageWell.setVisibility(View.GONE);
        super.onResume();
    }

    @SuppressLint("DefaultLocale")
    public void submit(View view) {
        final String code = getEnteredCode();
        // Only an empty code is rejected here; the backend decides whether a partial or wrong code
        // is valid.
        if (StringUtils.isNullOrEmptyString(code)) {
            messageLabel.setText(R.string.setup_pairing_code_message_invalid);
            messageWell.setVisibility(View.VISIBLE);
            return;
        }

        showLoadingView();
        redeemPairingCode(code);
    }

}
