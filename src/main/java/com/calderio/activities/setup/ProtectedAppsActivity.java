package com.calderio.activities.setup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

/**
 * Set-up step on Huawei devices: the app in the system manager's protected apps, so that it is not
 * stopped when the screen goes off. Ends with RESULT_OK once it is protected.
 */
public class ProtectedAppsActivity extends BaseSetupActivity {

  private static AsyncTask pendingTask;

  private AndroidSystem androidSystem;

  public static void cancelTasks() {
    if (pendingTask != null) {
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  public void submit(View view) {
    Intent intent = new Intent();
    intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    Toast.makeText(this, R.string.setup_protected_apps_toast, Toast.LENGTH_LONG).show();

    pendingTask = PermissionPollTask.start(this, androidSystem::isHuaweiProtectedApp);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_protected_apps);
    androidSystem = AndroidSystemProvider.get(this);
    setDots();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (androidSystem.isHuaweiProtectedApp()) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
