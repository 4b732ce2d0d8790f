package com.calderio.activities.fragments;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the remote-control adverts one after another, each faded in, until the task is cancelled.
 * The rotation runs on the main thread's handler, not in doInBackground: a task that looped there
 * would hold AsyncTask's serial executor, and every other task of the app would wait behind it.
 */
public class AdvertRotationTask extends AsyncTask<Void, Integer, Void> implements Runnable {
  /**
   * Milliseconds each advert stays up.
   */
  static final long ROTATION_MILLIS = 6000;

  private final RemoteControlAdvertFragment fragment;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int next;

  public AdvertRotationTask(RemoteControlAdvertFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Nothing runs in the background; the task only serves to reach onPostExecute on the main
    // thread.
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    // The first advert shows when the task completes; each later one follows ROTATION_MILLIS after
    // the one before.
    run();
  }

  /** Shows the next advert and comes back for the one after; cancel() ends it. */
  @Override
  public void run() {
    // Cancelling stops the rotation at its next turn: a callback already posted still runs, then
    // returns here.
    if (isCancelled()) {
      return;
    }
    int[] adverts = RemoteControlAdvertFragment.adverts;
    // Wraps around; e.g. with 3 adverts the order is 0, 1, 2, 0.
    fragment.advertText.setText(adverts[next++ % adverts.length]);
    fragment.advertText.startAnimation(fragment.fadeIn);
    handler.postDelayed(this, ROTATION_MILLIS);
  }
}
