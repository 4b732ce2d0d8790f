package com.calderio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.calderio.services.limiter.activities.BlockedAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeApplicationTest {

  @Test
  public void anAppScreenCountsAsForegroundWithinTheWindowAfterItIsPaused() {
    ScreenTimeApplication app = (ScreenTimeApplication) RuntimeEnvironment.getApplication();
    assertSame(app, ScreenTimeApplication.getAppContext());
    // No screen has run yet, so nothing counts as foreground.
    assertFalse(app.isInForeground(1000L));

    ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    // A resumed screen counts as foreground even with a window of zero.
    assertTrue(app.isInForeground(0L));
    screen.pause();
    // Paused just now, so within the 1000 ms window.
    assertTrue(app.isInForeground(1000L));
    SystemClock.sleep(1500L);
    // 1500 ms after the pause: outside a 1000 ms window, inside a 2000 ms one.
    assertFalse(app.isInForeground(1000L));
    assertTrue(app.isInForeground(2000L));
  }

  @Test
  public void theBlockScreenIsShowingBetweenItsResumeAndPause() {
    ScreenTimeApplication app = (ScreenTimeApplication) RuntimeEnvironment.getApplication();
    ActivityController<BlockedAppActivity> block = Robolectric.buildActivity(BlockedAppActivity.class).setup();
    assertTrue(app.isBlockScreenShowing());
    block.pause();
    assertFalse(app.isBlockScreenShowing());
  }
}
