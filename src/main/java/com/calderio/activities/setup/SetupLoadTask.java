package com.calderio.activities.setup;

import android.os.AsyncTask;
import android.view.View;

import com.calderio.R;

/**
 * Loads the name step's state: the activation-code field and its label are shown only while the
 * backend asks for the code (SetupIntentService sets the flag on a 403).
 */
public class SetupLoadTask extends AsyncTask<Void, Void, Boolean> {

  private final NameDeviceActivity activity;

  public SetupLoadTask(NameDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Boolean doInBackground(Void... voids) {
    return activity.preferences.getBoolean(
        activity.getString(R.string.settings_rc_activation_code_needed_key), false);
  }

  @Override
  protected void onPostExecute(Boolean activationCodeNeeded) {
    int visibility = activationCodeNeeded ? View.VISIBLE : View.GONE;
    activity.activationCodeField.setVisibility(visibility);
    activity.activationCodeLabel.setVisibility(visibility);
  }
}
