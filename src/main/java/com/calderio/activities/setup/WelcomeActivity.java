package com.calderio.activities.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.metrics.EventLogger;
import com.calderio.metrics.EventLoggerFactory;
import com.calderio.platform.pushmessaging.PushMessagingManager;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.FeaturesSyncService;

/**
 * First set-up screen. Each button records whether this is a first-time account via the first-time
 * flag, then starts the matching step; a successful step finishes this activity.
 */
public class WelcomeActivity extends BaseSetupActivity {

  private SharedPreferences preferences;
  private EventLogger eventLogger;

  /**
   * Warns the user by means of a dialog that the app is installed as Device Owner.
   */
  private void showDeviceOwnerWarning() {

    // Not cancelable and the button has no listener, so the dialog only informs and then closes.
    new AlertDialog.Builder(this)
        .setTitle(R.string.setup_device_owner_popup_title)
        .setCancelable(false)
        .setMessage(R.string.setup_device_owner_popup_message)
        .setPositiveButton(R.string.setup_device_owner_popup_button, null)
        .show();
  }

  @SuppressLint("DefaultLocale")
  public void haveAnAccount(View v) {

    eventLogger.trackEvent("child-device-have-account");

    // Save setting
    // Uses commit rather than apply so the flag is on disk before the next activity reads it.
    preferences.edit().putBoolean(getString(R.string.settings_first_time), false).commit();

    // Enter pairing code
    startActivityForResult(new Intent(this, PairingCodeActivity.class), 1122);
  }

  @SuppressLint("DefaultLocale")
  public void haveNoAccount(View v) {

    eventLogger.trackEvent("child-device-create-account");

    // Save setting
    // True here makes SignupActivity show the new-account texts if it is reached later in this
    // flow.
    preferences.edit().putBoolean(getString(R.string.settings_first_time), true).commit();

    // Enter email address first
    startActivityForResult(new Intent(this, ParentsEmailActivity.class), 323);
  }

  /**
   * Shares the false flag with haveAnAccount, so SignupActivity shows the returning-user texts.
   */
  public void noCode(View v) {

    // Save setting
    preferences.edit().putBoolean(getString(R.string.settings_first_time), false).commit();

    // Enter email address manually
    startActivityForResult(new Intent(this, SignupActivity.class), 235);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // 323, 1122 and 235 are the request codes started by the three buttons above.
    if ((requestCode == 323 || requestCode == 1122 || requestCode == 235) &&
        resultCode == Activity.RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Initialize activity
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_welcome);

    // Cancel any lingering tasks of the set-up steps
    // Runs on every creation so tasks left from an earlier, interrupted set-up are stopped before
    // a new one starts.
    AppUsageActivity.cancelTasks();
    DrawOverAppsActivity.cancelTasks();
    ProtectedAppsActivity.cancelTasks();
    AccessibilityServiceActivity.cancelTasks();
    LocationServiceActivity.cancelTasks();
    IgnoreBatteryOptimizationActivity.cancelTasks();

    // Schedule a features synchronization job
    AbstractSTIntentService.enqueueJob(this, new Intent(),
        FeaturesSyncService.class, 2055);

    // Must be set before any button can be pressed, since the handlers write to it.
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    eventLogger = EventLoggerFactory.create(this);

    // Enable underline for the "no pairing code" label
    TextView noCodeTextView = findViewById(R.id.no_pairing_code_text_view);
    noCodeTextView.setPaintFlags(noCodeTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // Do not show the back-arrow
    findViewById(R.id.ivGoBack).setVisibility(View.GONE);

    // Track the first time that the welcome screen is displayed
    if (preferences.getBoolean(getString(R.string.settings_first_launch), true)) {
      // The flag defaults to true, so a fresh install logs the view once; later creations skip it.
      eventLogger.trackEvent("android-welcome-screen-view");

      // Switch off 'first launch' flag for next time
      preferences.edit().putBoolean(getString(R.string.settings_first_launch), false).apply();
    }
  }

  @Override
  protected void onResume() {

    // Registration and the device-owner check run on each resume, so the warning reappears each
    // time the screen returns to the front.
    PushMessagingManager.getInstance().checkRegistration(this);

    // Inform user if necessary
    AndroidSystem androidSystem = AndroidSystemProvider.get(this);
    if (androidSystem.isDeviceOwner()) {
      showDeviceOwnerWarning();
    }

    super.onResume();
  }
}
