package com.calderio.services;

import static org.junit.Assert.assertEquals;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import com.calderio.BootupBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recovery chain: the tickle job has the recovery job restart the services. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryServiceTest {

  @Test
  public void theTickleSchedulesTheRecoveryJobAndKeepsItsOwn() {
    Context context = RuntimeEnvironment.getApplication();
    JobScheduler jobs = RecoveryService.getJobScheduler(context);
    // The tickle job is scheduled first so the test can check that running it keeps it pending.
    BootupBroadcastReceiver.scheduleTickleJob(context);
    TickleRecoveryService tickle = Robolectric.setupService(TickleRecoveryService.class);

    // Calling doInBackground directly runs the task on the test thread with no job parameters.
    new TickleRecoveryService.RestartServiceJobTask(tickle).doInBackground((JobParameters) null);

    // Both jobs must be pending afterwards: the recovery job it scheduled and the tickle job
    // itself.
    assertEquals(RecoveryService.class.getName(),
        jobs.getPendingJob(RecoveryService.JOB_ID).getService().getClassName());
    assertEquals(TickleRecoveryService.class.getName(),
        jobs.getPendingJob(TickleRecoveryService.JOB_ID).getService().getClassName());
  }
}
