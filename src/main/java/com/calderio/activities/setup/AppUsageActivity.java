package com.calderio.activities.setup;

// SKELETON (setup helper)
public class AppUsageActivity extends BaseSetupActivity {
  public static void cancelTasks() {
  }
}
