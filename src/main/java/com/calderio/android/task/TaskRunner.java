package com.calderio.android.task;

// SKELETON (start helper)
public class TaskRunner {
  public void execute(FetchAccountTask task) {
  }
}
