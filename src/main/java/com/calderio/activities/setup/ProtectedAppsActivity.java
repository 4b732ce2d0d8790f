package com.calderio.activities.setup;

// SKELETON (setup helper)
public class ProtectedAppsActivity extends BaseSetupActivity {
  public static void cancelTasks() {
  }
}
