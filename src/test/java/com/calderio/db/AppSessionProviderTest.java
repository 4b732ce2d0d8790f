package com.calderio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSessionProviderTest {

  private static final long MIN = 60 * 1000L;
  private static final long HOUR = 60 * MIN;

  private AppSessionProvider provider;
  private ContentResolver resolver;

  @Before
  public void setUp() {
    provider = Robolectric.setupContentProvider(AppSessionProvider.class, AppSessionProvider.AUTHORITY);
    resolver = RuntimeEnvironment.getApplication().getContentResolver();

    long now = System.currentTimeMillis();
    // Offsets are in days back: 0 is the start of today, 1 the start of yesterday.
    long today = AppSessionProvider.dayStart(now, 0);
    long yesterday = AppSessionProvider.dayStart(now, 1);
    insert("com.a", today + HOUR, today + 2 * HOUR);          // today 60 min
    // Spans midnight, so the totals must split it: 30 min goes to yesterday and 15 min to today.
    insert("com.b", today - 30 * MIN, today + 15 * MIN);      // 30 min yesterday, 15 min today
    insert("com.b", today + 3 * HOUR, today + 3 * HOUR + 30 * MIN); // today 30 min
    insert("com.a", yesterday + 8 * HOUR, yesterday + 9 * HOUR + 30 * MIN); // yesterday 90 min
  }

  @After
  public void tearDown() {
    provider.shutdown();
  }

  private Uri insert(String app, long start, long end) {
    ContentValues values = new ContentValues();
    values.put(AppSessionProvider.APP_NAME, app);
    values.put(AppSessionProvider.START_TIME, start);
    values.put(AppSessionProvider.END_TIME, end);
    return resolver.insert(AppSessionProvider.CONTENT_URI, values);
  }

  @Test
  public void dailyTotalsSplitSessionsAtMidnight() {
    try (Cursor c = resolver.query(AppSessionProvider.DAILY_TOTALS_URI, null, null, null, null)) {
      // Rows are days back, newest first. Today: 60 + 15 + 30 = 105 min. Yesterday: 30 + 90 = 120
      // min.
      assertEquals(2, c.getCount());
      c.moveToFirst();
      assertEquals(0, c.getInt(c.getColumnIndex("_id")));
      assertEquals(105 * MIN, c.getLong(c.getColumnIndex("total_time")));
      // Relative to the largest day: 105 / 120 = 87.5, truncated to 87. The 120-min day is 100.
      assertEquals(87, c.getInt(c.getColumnIndex("percentage")));
      c.moveToNext();
      assertEquals(1, c.getInt(c.getColumnIndex("_id")));
      assertEquals(120 * MIN, c.getLong(c.getColumnIndex("total_time")));
      assertEquals(100, c.getInt(c.getColumnIndex("percentage")));
    }
  }

  @Test
  public void appTotalsOfADayAndOfADayWithoutSessions() {
    try (Cursor c = resolver.query(Uri.withAppendedPath(AppSessionProvider.APP_TOTALS_URI, "0"),
                                   null, null, null, null)) {
      // Today's totals per app, ordered by name: com.a 60 min, com.b 15 + 30 = 45 min.
      assertEquals(2, c.getCount());
      c.moveToFirst();
      assertEquals("com.a", c.getString(c.getColumnIndex("app_name")));
      assertEquals(60 * MIN, c.getLong(c.getColumnIndex("total_time")));
      c.moveToNext();
      assertEquals("com.b", c.getString(c.getColumnIndex("app_name")));
      assertEquals(45 * MIN, c.getLong(c.getColumnIndex("total_time")));
    }
    // Two days back has no sessions; the cursor must still be non-null and empty.
    try (Cursor c = resolver.query(Uri.withAppendedPath(AppSessionProvider.APP_TOTALS_URI, "2"),
                                   null, null, null, null)) {
      assertNotNull(c);
      assertEquals(0, c.getCount());
    }
  }

  @Test
  public void sessionIsExtendedByItsUriAndMarkedSent() {
    long start = System.currentTimeMillis() - 10 * MIN;
    Uri session = insert("com.c", start, start + MIN);
    ContentValues extend = new ContentValues();
    extend.put(AppSessionProvider.END_TIME, start + 5 * MIN);
    // Updating through the item Uri touches only that row.
    assertEquals(1, resolver.update(session, extend, null, null));

    ContentValues sent = new ContentValues();
    sent.put(AppSessionProvider.SENT, 1);
    // The four setUp rows are unsent and not com.c, so exactly 4 change. That leaves com.c as the
    // only unsent row, with its extended end time.
    assertEquals(4, resolver.update(AppSessionProvider.CONTENT_URI, sent,
                                    AppSessionProvider.SENT + " = ? AND " + AppSessionProvider.APP_NAME + " != ?",
                                    new String[] {"0", "com.c"}));
    try (Cursor c = resolver.query(AppSessionProvider.CONTENT_URI, null,
                                   AppSessionProvider.SENT + " = ?", new String[] {"0"}, null)) {
      assertEquals(1, c.getCount());
      c.moveToFirst();
      assertEquals(start + 5 * MIN, c.getLong(c.getColumnIndex(AppSessionProvider.END_TIME)));
    }
  }
}
