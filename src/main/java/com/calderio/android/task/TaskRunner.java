package com.calderio.android.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on AsyncTask's thread pool and hands its result to the callback on the main thread,
 * between onTaskStarted and onTaskFinished.
 */
public class TaskRunner {
  /**
   * The handler is bound to the main looper, so results reach the callback on the main thread
   * whichever thread posts them.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public void execute(final FetchAccountTask task) {
    task.getCallback().onTaskStarted();
    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
      final Object result = task.fetch();
      mainHandler.post(() -> {
        try {
          task.deliver(result);
        } finally {
          // This sits in finally so onTaskFinished always follows onTaskStarted, even when deliver
          // throws.
          task.getCallback().onTaskFinished();
        }
      });
    });
  }
}
