package com.calderio.activities.setup;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

/**
 * Set-up step from API 23: the permission to draw over other apps, which the block screen needs.
 * Ends with RESULT_OK once it is granted; below API 23 it is granted at install.
 */
public class DrawOverAppsActivity extends BaseSetupActivity {

  private static AsyncTask pendingTask;

  private AndroidSystem androidSystem;

  public static void cancelTasks() {
    if (pendingTask != null) {
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  private boolean canDrawOverApps() {
    // Any level other than ENABLED counts as not granted.
    return androidSystem.getDrawOverlaysPermissionLevel() == AndroidSystem.PermissionLevel.ENABLED;
  }

  public void submit(View view) {
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + getPackageName()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);

    pendingTask = PermissionPollTask.start(this, this::canDrawOverApps);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidSystem = AndroidSystemProvider.get(this);

    // Finishes without a layout, so the step passes unseen.
    if (androidSystem.getSdkVersion() < Build.VERSION_CODES.M) {
      setResult(RESULT_OK);
      finish();
    } else {
      setContentView(R.layout.setup_draw_over_apps);
      setDots();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also true on the first show, so a permission that is already granted ends this step before
    // the user sees it.
    if (canDrawOverApps()) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
