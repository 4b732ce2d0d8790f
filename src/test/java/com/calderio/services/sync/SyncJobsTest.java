package com.calderio.services.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;

import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.sync.scheduler.SessionSyncScheduler;

import androidx.core.app.JobIntentService;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

  private final Application context = RuntimeEnvironment.getApplication();
  private final JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

  /**
   * JobIntentService keeps each class's enqueuer, with the JobScheduler of the application of the
   * test that first enqueued it; forgotten before and after, for these tests and the others.
   */
  @Before
  @After
  public void forgetEnqueuers() {
    ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
  }

  private static JobParameters job(int id, int repeating) {
    PersistableBundle extras = new PersistableBundle();
    extras.putInt("IsJSSRepeatingTask", repeating);
    return new JobParameters(null, null, id, extras, null, null, 0, false, false, false, null, null, null);
  }

  private String enqueuedService(int jobId) {
    return jobs.getPendingJob(jobId).getService().getClassName();
  }

  @Test
  public void aJobStartsTheServiceItsIdNames() {
    JobSyncService service = Robolectric.setupService(JobSyncService.class);

    service.onStartJob(job(5101, 0));
    service.onStartJob(job(2260, 1));
    service.onStartJob(job(2154, 0));

    assertEquals(SessionLimiterService.class.getName(),
        shadowOf(context).getNextStartedService().getComponent().getClassName());
    assertEquals(WebSearchSyncService.class.getName(), enqueuedService(2060));
    assertEquals(WebHistorySyncService.class.getName(), enqueuedService(2054));
  }

  @Test
  public void theSessionSyncIsEnqueuedAtMostOnceIn15Minutes() {
    SessionSyncScheduler.getInstance(context).sync();
    assertEquals(SessionSyncService.class.getName(), enqueuedService(2050));

    jobs.cancelAll();
    SessionSyncScheduler.getInstance(context).sync();
    assertNull(jobs.getPendingJob(2050));

    ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
    SessionSyncScheduler.getInstance(context).sync();
    assertNotNull(jobs.getPendingJob(2050));
  }
}
