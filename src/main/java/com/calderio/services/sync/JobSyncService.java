package com.calderio.services.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;

// SKELETON (sync helper)
public class JobSyncService extends JobService {
  @Override
  public boolean onStartJob(JobParameters params) {
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
