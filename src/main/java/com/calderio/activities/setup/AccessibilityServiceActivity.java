package com.calderio.activities.setup;

// SKELETON (setup helper)
public class AccessibilityServiceActivity extends BaseSetupActivity {
  public static void cancelTasks() {
  }
}
