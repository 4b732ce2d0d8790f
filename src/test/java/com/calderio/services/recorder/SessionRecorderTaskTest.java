package com.calderio.services.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.StartAppTest;
import com.calderio.activities.AppTotalsActivity;
import com.calderio.db.AppSessionProvider;

import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionRecorderTaskTest {

  private static final long DAY = 24 * 3600000L;
  private final TimeZone defaultZone = TimeZone.getDefault();
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void restoreZone() {
    TimeZone.setDefault(defaultZone);
  }

  private void bringToFront(String app) {
    UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    shadowOf(usm).addEvent(app, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
  }

  private Cursor query(Uri uri) {
    return context.getContentResolver().query(uri, null, null, null, null);
  }

  @Test
  public void recordsTwoAppsAcrossMidnightIntoTheDailyAndPerAppTotals() throws Exception {
    // No running process of the app's own: the usage events tell the foreground app.
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    shadowOf(am).setProcesses(Collections.emptyList());
    SessionRecorderTask recorder = new SessionRecorderTask(context);
    bringToFront("com.example.game");
    recorder.run();
    Thread.sleep(600);
    long midnight = System.currentTimeMillis();
    Thread.sleep(100);
    bringToFront("com.example.books");
    recorder.run();
    Thread.sleep(100);
    recorder.run();
    recorder.clearCurrentSession("TEST");
    // The provider counts days at query time: a zone whose midnight fell between the two apps.
    long offset = Math.floorMod(-midnight, DAY);
    TimeZone.setDefault(new SimpleTimeZone((int) (offset > DAY / 2 ? offset - DAY : offset), "Test"));

    try (Cursor days = query(AppSessionProvider.DAILY_TOTALS_URI)) {
      assertEquals(2, days.getCount());
      days.moveToPosition(1);
      long yesterday = days.getLong(days.getColumnIndex(AppSessionProvider.TOTAL_TIME));
      assertTrue(String.valueOf(yesterday), yesterday >= 600);
    }
    try (Cursor today = query(Uri.withAppendedPath(AppSessionProvider.APP_TOTALS_URI, "0"))) {
      assertEquals(2, today.getCount());
    }
    // Yesterday's apps as the per-app screen shows them: an app not installed by its package name.
    AppTotalsActivity screen = Robolectric.buildActivity(AppTotalsActivity.class,
        new Intent().putExtra("days_ago", 1)).setup().get();
    ListView list = screen.getListView();
    StartAppTest.waitFor(() -> list.getCount() == 2);
    TextView app = list.getAdapter().getView(1, null, list).findViewById(R.id.day);
    assertEquals("com.example.game", app.getText().toString());
  }
}
