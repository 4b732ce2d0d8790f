package com.calderio.services.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.app.JobIntentService;

import com.calderio.platform.pushmessaging.GcmBroadcastReceiver;
import com.calderio.platform.pushmessaging.PushHandler;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.sync.scheduler.SessionSyncScheduler;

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

/** What starts the syncs: the scheduled jobs, the session-sync throttle and the push messages. */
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

  private void push(String type, String... extras) {
    Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", type);
    for (int i = 0; i < extras.length; i += 2) {
      message.putExtra(extras[i], extras[i + 1]);
    }
    new GcmBroadcastReceiver().onReceive(context, message);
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

  @Test
  public void eachPushMessageRunsTheSyncItNames() {
    Object[][] kinds = {
        {"account", AccountSyncService.class, 2051}, {"settings", AccountUserSyncService.class, 2052},
        {"device", DeviceSyncService.class, 2054}, {"features", FeaturesSyncService.class, 2055},
        {"sessions", SessionSyncService.class, 2050}, {"web_filtering", WebFilteringSyncService.class, 2069}};
    for (Object[] kind : kinds) {
      push((String) kind[0]);
      assertEquals(((Class<?>) kind[1]).getName(), enqueuedService((Integer) kind[2]));
    }
  }

  @Test
  public void aPausePushMessageReachesTheScreenControl() {
    push("screen_control", "action", "pause", "message", "Dinner time",
        "start", Long.toString(System.currentTimeMillis()), "duration", "600000");

    ScreenControl control = ScreenControlFactory.getInstance(context);
    assertEquals("Dinner time", control.getMessage());
    assertEquals(600000, control.getDuration());
    assertTrue(control.isActive());
    assertFalse(control.isPlaying());
    // The factory's instance outlives the test; end the pause for the tests that follow.
    control.stop(context);
  }

  @Test
  public void anUnknownPushMessageDoesNothing() {
    push("reboot_now");

    assertEquals(PushHandler.UNKNOWN, PushHandler.fromMessageType(null));
    assertTrue(jobs.getAllPendingJobs().isEmpty());
  }
}
