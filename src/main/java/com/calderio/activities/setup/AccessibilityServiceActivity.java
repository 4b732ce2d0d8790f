package com.calderio.activities.setup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

/**
 * Last set-up step: the app's accessibility service, which sees the open app and the browsers'
 * addresses. Ends with RESULT_OK once the service is connected.
 */
public class AccessibilityServiceActivity extends BaseSetupActivity {

  /**
   * Static, so cancelTasks works without an instance.
   */
  private static AsyncTask pendingTask;

  private AndroidSystem androidSystem;

  public static void cancelTasks() {
    if (pendingTask != null) {
      // Passing true interrupts the poll if it is running.
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  public void submit(View view) {
    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);

    // PermissionPollTask gets the same check that onResume uses.
    pendingTask = PermissionPollTask.start(this, androidSystem::isAccessibilityServiceEnabled);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_accessibility_service);
    androidSystem = AndroidSystemProvider.get(this);
    setDots();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also true on the first show, so a service that is already enabled ends this step before the
    // user sees it.
    if (androidSystem.isAccessibilityServiceEnabled()) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
