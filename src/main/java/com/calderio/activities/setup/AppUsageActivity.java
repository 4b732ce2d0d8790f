package com.calderio.activities.setup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

/**
 * Set-up step: usage access, with which the app sees which app is in use. Ends with RESULT_OK once
 * it is granted.
 */
public class AppUsageActivity extends BaseSetupActivity {

  /**
   * Static, so cancelTasks works without an instance.
   */
  private static AsyncTask pendingTask;

  private AndroidSystem androidSystem;

  public static void cancelTasks() {
    if (pendingTask != null) {
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  public void submit(View view) {
    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    // Shown after the settings screen is started, so the toast appears over it.
    Toast.makeText(this, R.string.usage_request_settings_toast, Toast.LENGTH_LONG).show();

    // PermissionPollTask gets the same check that onResume uses.
    pendingTask = PermissionPollTask.start(this, androidSystem::isUsageStatsEnabled);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_app_usage);
    androidSystem = AndroidSystemProvider.get(this);
    setDots();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also true on the first show, so access that is already granted ends this step before the
    // user sees it.
    if (androidSystem.isUsageStatsEnabled()) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
