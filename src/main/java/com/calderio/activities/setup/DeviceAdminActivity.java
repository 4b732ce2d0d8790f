package com.calderio.activities.setup;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.settings.AbstractScreenTimeDeviceAdminReceiver;

/**
 * Set-up step: the app as device administrator, so that it cannot be removed without the
 * password. The system's own screen grants it; this one ends with RESULT_OK once it is granted.
 */
public class DeviceAdminActivity extends BaseSetupActivity {

  private AndroidSystem androidSystem;

  public void submit(View view) {
    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
    // The admin receiver that the system's screen is to activate.
    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
        AbstractScreenTimeDeviceAdminReceiver.getComponentName(this));
    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.add_admin_extra_app_text));
    // The result is not read; onResume checks the grant instead.
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_device_admin);
    androidSystem = AndroidSystemProvider.get(this);
    setDots();
  }

  @Override
  protected void onResume() {
    // Also runs when the system's screen returns, granted or not.
    super.onResume();
    // A refusal leaves this screen up, so the user can try again.
    if (androidSystem.isDeviceAdmin()) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
