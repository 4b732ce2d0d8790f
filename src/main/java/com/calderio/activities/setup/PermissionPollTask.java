package com.calderio.activities.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

/**
 * The wait of a permission step while the user is in the system's settings, as
 * LocationServiceActivity does it: the permission is checked every half second for up to three
 * minutes; once it is granted the step's screen is brought back, and its onResume ends the step.
 */
class PermissionPollTask extends AsyncTask<Void, Void, Boolean> {

  /** The permission that the step asks for. */
  interface Check {
    boolean isGranted();
  }

  private final Context appContext;
  private final Class<? extends Activity> step;
  private final Check check;

  private PermissionPollTask(Activity step, Check check) {
    this.appContext = step.getApplicationContext();
    this.step = step.getClass();
    this.check = check;
  }

  /**
   * Starts the wait; the step keeps the task so that its cancelTasks() can stop it.
   */
  static AsyncTask start(Activity step, Check check) {
    return new PermissionPollTask(step, check).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    int retries = 0;
    int maxRetries = 6 * 60;

    while (!isCancelled() && (retries++ < maxRetries)) {
      if (check.isGranted()) {
        return true;
      }

      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        Log.e(step.getSimpleName(), "Problem waiting for user to grant the permission", e);
      }
    }

    return check.isGranted();
  }

  @Override
  protected void onPostExecute(Boolean granted) {
    if (granted) {
      Intent intent = new Intent(appContext, step);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      appContext.startActivity(intent);
    }
  }
}
