package com.calderio.activities.fragments;

import android.view.View;

// SKELETON (start helper)
public class AdvertClickListener implements View.OnClickListener {
  public AdvertClickListener(RemoteControlAdvertFragment fragment) {
  }

  @Override
  public void onClick(View v) {
  }
}
