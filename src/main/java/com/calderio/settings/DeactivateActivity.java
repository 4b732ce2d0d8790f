package com.calderio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.calderio.R;
import com.calderio.android.AndroidSystemProvider;

/**
 * Asks whether to deactivate. Yes hands on to AndroidSystem.uninstall: device owner and admin
 * removed, the limits switched off, the device deleted on the backend, the system's uninstall
 * screen opened. No, or leaving the dialog, just closes.
 */
public class DeactivateActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.deactivate_title);
    SettingsUtils.setupLogo(getActionBar(), R.drawable.actionbar_settings);
    new AlertDialog.Builder(this)
        .setTitle(R.string.deactivate_title)
        .setMessage(R.string.deactivate_message)
        .setPositiveButton(R.string.deactivate_title, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            AndroidSystemProvider.get(DeactivateActivity.this).uninstall(DeactivateActivity.this);
            finish();
          }
        })
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finish();
          }
        })
        .show();
  }
}
