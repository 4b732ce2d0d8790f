package com.calderio.platform.pushmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.sync.AccountSyncService;
import com.calderio.services.sync.AccountUserSyncService;
import com.calderio.services.sync.DeviceSyncService;
import com.calderio.services.sync.FeaturesSyncService;
import com.calderio.services.sync.SessionSyncService;
import com.calderio.services.sync.WebFilteringSyncService;

import androidx.core.app.JobIntentService;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {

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

  private void push(String type, String... extras) {
    Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", type);
    for (int i = 0; i < extras.length; i += 2) {
      message.putExtra(extras[i], extras[i + 1]);
    }
    new GcmBroadcastReceiver().onReceive(context, message);
  }

  @Test
  public void eachMessageRunsTheSyncItNames() {
    Object[][] kinds = {
        {"account", AccountSyncService.class, 2051}, {"settings", AccountUserSyncService.class, 2052},
        {"device", DeviceSyncService.class, 2054}, {"features", FeaturesSyncService.class, 2055},
        {"sessions", SessionSyncService.class, 2050}, {"web_filtering", WebFilteringSyncService.class, 2069}};
    for (Object[] kind : kinds) {
      push((String) kind[0]);
      assertEquals(((Class<?>) kind[1]).getName(), jobs.getPendingJob((Integer) kind[2]).getService().getClassName());
    }
  }

  @Test
  public void aPauseMessageReachesTheScreenControl() {
    long now = System.currentTimeMillis();
    push("screen_control", "action", "pause", "message", "Dinner time", "start", Long.toString(now),
        "duration", "600000");

    ScreenControl control = ScreenControlFactory.getInstance(context);
    assertEquals("Dinner time", control.getMessage());
    assertEquals(600000, control.getDuration());
    assertTrue(control.isActive());
    assertFalse(control.isPlaying());
    // The factory's instance outlives the test; end the pause for the tests that follow.
    control.stop(context);
  }

  @Test
  public void anUnknownMessageDoesNothing() {
    push("reboot_now");

    assertEquals(PushHandler.UNKNOWN, PushHandler.fromMessageType(null));
    assertTrue(jobs.getAllPendingJobs().isEmpty());
  }
}
