package com.calderio.activities.setup;

// SKELETON (setup helper)
public class DeviceAdminActivity extends BaseSetupActivity {
  public static void cancelTasks() {
  }
}
