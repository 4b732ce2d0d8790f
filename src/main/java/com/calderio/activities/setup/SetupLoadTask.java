package com.calderio.activities.setup;

import android.os.AsyncTask;

// SKELETON (setup helper)
public class SetupLoadTask extends AsyncTask<Void, Void, Boolean> {
  public SetupLoadTask(NameDeviceActivity activity) {
  }

  @Override
  protected Boolean doInBackground(Void... voids) {
    return null;
  }
}
