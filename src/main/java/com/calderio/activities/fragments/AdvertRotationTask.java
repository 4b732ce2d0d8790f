package com.calderio.activities.fragments;

import android.os.AsyncTask;

// SKELETON (start helper)
public class AdvertRotationTask extends AsyncTask<Void, Integer, Void> {
  public AdvertRotationTask(RemoteControlAdvertFragment fragment) {
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return null;
  }
}
