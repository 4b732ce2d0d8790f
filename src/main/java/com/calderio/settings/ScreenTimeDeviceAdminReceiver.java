package com.calderio.settings;

import android.content.Context;

/**
 * The app's device-admin receiver (declared with BIND_DEVICE_ADMIN and the device_admin policy
 * XML): locks with DeviceAdminLocker.
 */
public class ScreenTimeDeviceAdminReceiver extends AbstractScreenTimeDeviceAdminReceiver {
  /**
   * The flag is handed on as it came; DeviceAdminLocker decides what it changes about locking.
   */
  @Override
  protected void lockDevice(Context context, boolean afterDeviceAdminDisabled) {
    new DeviceAdminLocker(context).lockIfPossible(afterDeviceAdminDisabled);
  }
}
