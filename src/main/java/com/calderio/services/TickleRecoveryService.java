/*
 * A job service that triggers RecoveryService without waiting for its normal delay. onStartJob
 * hands its parameters to an AsyncTask. On Android O and later the task schedules a zero-latency
 * job under RecoveryService.JOB_ID, replacing any pending recovery job; on older versions it calls
 * startService on RecoveryService. It then reports the tickle job finished without rescheduling.
 */
package com.calderio.services;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.calderio.logging.TaggedLogger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) public class TickleRecoveryService extends JobService {

  /**
   * Differs from RecoveryService.JOB_ID, so the two jobs never replace each other.
   */
  public static final int JOB_ID = 1985;
  public static final int JOB_INTERVAL_SECS = 15;
  private static final String TAG = "TickleRecoveryService";
  private static final TaggedLogger LOG = TaggedLogger.forTag(TAG);

  @Override public boolean onStartJob(JobParameters params) {
    LOG.debug("TickleRecoveryService onStartJob");
    try {
      RestartServiceJobTask task = new RestartServiceJobTask(this);
      task.execute(params);

      // True keeps the job active until the task calls jobFinished.
      return true;
    } catch (Throwable e) {
      // If the task cannot be created or started, the job reports no pending work.
      return false;
    }
  }

  @Override public boolean onStopJob(JobParameters params) {
    return false;
  }

  /**
   * Static nested class, so it holds the service only through the jobService field.
   */
  static class RestartServiceJobTask extends AsyncTask<JobParameters, Void, JobParameters> {

    private final JobService jobService;

    RestartServiceJobTask(JobService jobService) {
      this.jobService = jobService;
    }

    /**
     * Uses RecoveryService's JOB_ID, so a pending recovery job is replaced and this tickle job,
     * under its own JOB_ID, is left running.
     */
    private JobInfo createJob() {
      return new JobInfo.Builder(RecoveryService.JOB_ID,
          new ComponentName(jobService.getApplicationContext(), RecoveryService.class)).setMinimumLatency(
          0L)
          .setRequiresDeviceIdle(false)
          .build();
    }

    @Override protected JobParameters doInBackground(JobParameters... params) {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          //noinspection ConstantConditions
          JobScheduler scheduler = RecoveryService.getJobScheduler(jobService.getApplicationContext());
          // Schedules under RecoveryService.JOB_ID, so any pending recovery job is replaced by
          // this one with no delay.
          scheduler.schedule(createJob());
        } else {
          jobService.startService(new Intent(jobService.getApplicationContext(), RecoveryService.class));
        }
      } catch (Throwable e) {
      }
      // Returned even after a failure so jobFinished still runs in onPostExecute.
      return params[0];
    }

    @Override protected void onPostExecute(JobParameters result) {
      try {
        jobService.jobFinished(result, false);
      } catch (Throwable e) {
      }
    }
  }
}
