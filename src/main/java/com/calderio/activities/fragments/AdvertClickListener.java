package com.calderio.activities.fragments;

import android.content.Intent;
import android.view.View;

import com.calderio.settings.LockActivity;

/**
 * A tap on the advert opens the settings (behind the password), where remote control is switched
 * on.
 */
public class AdvertClickListener implements View.OnClickListener {
  private final RemoteControlAdvertFragment fragment;

  public AdvertClickListener(RemoteControlAdvertFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), LockActivity.class);
    // The extra names the screen to open once unlocked; its key and value must match what
    // LockActivity reads.
    intent.putExtra("launchTarget", "settings");
    fragment.startActivity(intent);
  }
}
