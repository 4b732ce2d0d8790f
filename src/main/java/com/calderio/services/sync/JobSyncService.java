package com.calderio.services.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.calderio.BootupBroadcastReceiver;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.util.JobScheduling;

/**
 * Runs the jobs that JobScheduling schedules: job id service + 100 once, service + 200 periodic
 * (extra IsJSSRepeatingTask 1). It starts the service the id names: the limiter (5001) as a
 * foreground service, any other through its work queue with the service id as job id.
 */
public class JobSyncService extends JobService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("JobSyncService");

  @Override
  public boolean onStartJob(JobParameters params) {
    int service = params.getJobId() - (params.getExtras().getInt("IsJSSRepeatingTask", 0) == 1 ? 200 : 100);
    LOG.info("job " + params.getJobId() + " starts service " + service);
    if (service == BootupBroadcastReceiver.LIMITER_SERVICE) {
      // JobScheduling schedules these jobs from O on only.
      startForegroundService(new Intent(this, SessionLimiterService.class));
    } else {
      AbstractSTIntentService.enqueueJob(this, new Intent(), JobScheduling.serviceClassFor(service), service);
    }
    // The work runs in the started service; nothing is left to do here.
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
