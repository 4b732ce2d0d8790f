package com.calderio.settings;

import android.content.Context;

// SKELETON (settings helper)
public class ScreenTimeDeviceAdminReceiver extends AbstractScreenTimeDeviceAdminReceiver {
  @Override
  protected void lockDevice(Context context, boolean afterDeviceAdminDisabled) {
  }
}
