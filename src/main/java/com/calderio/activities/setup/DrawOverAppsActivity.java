package com.calderio.activities.setup;

// SKELETON (setup helper)
public class DrawOverAppsActivity extends BaseSetupActivity {
  public static void cancelTasks() {
  }
}
