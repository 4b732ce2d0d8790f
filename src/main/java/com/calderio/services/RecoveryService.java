/*
 * Restarts the limiter, recorder and background-process services after the app's task is removed.
 * onTaskRemoved resets a run counter held in private shared preferences and schedules a job under
 * JOB_ID that targets this same service. Each job run bumps that counter on an AsyncTask, starting
 * the three services while it is at most RUN_COUNT and cancelling the job after that. Every
 * onStartJob also asks BootupBroadcastReceiver to schedule its tickle job, and
 * TickleRecoveryService reuses JOB_ID to replace a pending run with one that has no delay.
 */
package com.calderio.services;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.calderio.BootupBroadcastReceiver;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.killer.BackgroundProcessService;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.recorder.SessionRecorderService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) public class RecoveryService extends JobService {

  private static final String PREFS_NAME = "st_recovery_service";
  private static final String PREF_RUN_COUNTER = "st_recovery_service_run_counter";
  private static final String TAG = "RecoveryService";
  private static final TaggedLogger LOG = TaggedLogger.forTag("RecoveryService");
  /**
   * Package-visible so TickleRecoveryService can schedule under the same id and replace this job.
   */
  final static int JOB_ID = 1984;
  /**
   * 3 * 500 = 1500 ms between runs.
   */
  private static final long JOB_INTERVAL_MILLIS = 3 * 500;
  /**
   * With the counter reset to 0, runs 1 to 120 restart the services and run 121 cancels the job.
   */
  private static final long RUN_COUNT = 120;

  private SharedPreferences getLocalPreferences() {
    return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  private int getRunCounter() {
    return getLocalPreferences().getInt(PREF_RUN_COUNTER, 0);
  }

  private void setRunCounter(int counter) {
    // apply() writes to disk asynchronously, but the next getInt already sees the new value.
    getLocalPreferences().edit().putInt(PREF_RUN_COUNTER, counter).apply();
  }

  private boolean isPreLollipop() {
    // JobScheduler exists only from Lollipop, so onTaskRemoved schedules nothing on older devices.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
  }

  private JobInfo createJob() {
    JobInfo jobInfo;

    // From Android N the job is one-shot with a minimum delay; earlier it repeats periodically.
    // Scheduling under an existing id replaces that job.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(this, RecoveryService.class)).setMinimumLatency(JOB_INTERVAL_MILLIS).build();
    } else {
      jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(this, RecoveryService.class)).setPeriodic(JOB_INTERVAL_MILLIS).build();
    }
    return jobInfo;
  }

  public static JobScheduler getJobScheduler(Context context) {
    return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  @Override
  public boolean onStartJob(JobParameters params) {
    JobTask task = new JobTask(this);
    // The work runs on an AsyncTask so the main thread is not blocked; returning true below tells
    // the system the job stays active until jobFinished is called.
    task.execute(params);
    // Also schedule the companion tickle job as a further recovery path
    BootupBroadcastReceiver.scheduleTickleJob(getApplicationContext());
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // False asks the system not to reschedule a job stopped before it finished.
    return false;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    LOG.verbose("onTaskRemoved");

    try {
      if (!isPreLollipop()) {
        LOG.verbose("Not pre-lollipop so scheduling recovery job");
        // Reset so each task removal gets a fresh budget of RUN_COUNT runs.
        setRunCounter(0);
        JobInfo job = createJob();
        //noinspection ConstantConditions
        JobScheduler scheduler = getJobScheduler(getApplicationContext());
        scheduler.schedule(job);
      }
      // Scheduling happens before super; a failure in either is caught and logged.
      super.onTaskRemoved(rootIntent);
    } catch (Throwable e) {
      LOG.errorWithThrowable("Failed to schedule the recovery job", e);
    }
  }

  /**
   * Inner (non-static) class so it can read the outer service's preferences and call its
   * startService methods.
   */
  private class JobTask extends AsyncTask<JobParameters, Void, JobParameters> {

    private final JobService jobService;

    public JobTask(JobService jobService) {
      this.jobService = jobService;
    }

    @Override protected JobParameters doInBackground(JobParameters... params) {
      try {
        int runCounter = getRunCounter();
        LOG.verbose("doInBackground called with runCounter: "+ runCounter);

        // Example: a stored value of 120 becomes 121, which exceeds RUN_COUNT, so the job is
        // cancelled; a stored 119 becomes 120 and the services are started.
        runCounter++;

        // compares the counter value after the increment
        if (runCounter > RUN_COUNT) {
          LOG.verbose("Cancelling job");
          getJobScheduler(jobService.getApplicationContext()).cancel(JOB_ID);
        } else {
          LOG.verbose("Re-starting important ScreenTime service");

          // From Android O a background app must use startForegroundService, and each started
          // service must then call startForeground soon.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(RecoveryService.this, SessionLimiterService.class));
            startForegroundService(new Intent(RecoveryService.this, SessionRecorderService.class));
            startForegroundService(new Intent(RecoveryService.this, BackgroundProcessService.class));
          } else {
            startService(new Intent(RecoveryService.this, SessionLimiterService.class));
            startService(new Intent(RecoveryService.this, SessionRecorderService.class));
            startService(new Intent(RecoveryService.this, BackgroundProcessService.class));
          }
        }

        // Saved in both branches, so after cancelling the counter keeps rising until onTaskRemoved
        // resets it.
        setRunCounter(runCounter);
      } catch (Throwable e) {
        LOG.errorWithThrowable("Failed to restart the services", e);
      }
      // Returned even after a failure so onPostExecute can still call jobFinished.
      return params[0];
    }

    @Override protected void onPostExecute(JobParameters result) {
      try {
        // False: the finished job is not rescheduled.
        jobService.jobFinished(result, false);
      } catch (Throwable e) {
      }
    }
  }
}
