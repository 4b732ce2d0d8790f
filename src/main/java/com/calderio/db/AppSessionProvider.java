package com.calderio.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * The app's own store of recorded app-use sessions (one row per stretch of time an app was in the
 * foreground), kept in SQLite.
 *
 * <ul>
 * <li>{@link #CONTENT_URI}: the sessions table; insert, update, query and delete by selection, or
 * one row by {@code CONTENT_URI/<_id>} (the URI that insert returns).</li>
 * <li>{@link #DAILY_TOTALS_URI}: one row per day from today ({@code _id} 0) back to the day of the
 * oldest session, days without use included with 0; {@code total_time} in ms and
 * {@code percentage} (0..100 of the largest day). Newest day first.</li>
 * <li>{@link #APP_TOTALS_URI}{@code /<days ago>}: one row per app used that day, {@code app_name}
 * and {@code total_time} in ms, largest first (and an {@code _id} for list adapters).</li>
 * </ul>
 *
 * Days are calendar days in the device's default time zone. A session that crosses midnight counts
 * into each day for the part of it that falls in that day.
 */
public class AppSessionProvider extends ContentProvider {

  public static final String AUTHORITY = "com.calderio.db.AppSessionProvider";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sessions");
  public static final Uri DAILY_TOTALS_URI = Uri.parse("content://" + AUTHORITY + "/daily_totals");
  public static final Uri APP_TOTALS_URI = Uri.parse("content://" + AUTHORITY + "/app_totals");

  public static final String ID = "_id";
  /** Package name of the app used. */
  public static final String APP_NAME = "app_name";
  /** Session start, ms since the epoch. */
  public static final String START_TIME = "start_time";
  /** Session end, ms since the epoch. */
  public static final String END_TIME = "end_time";
  /** 1 once the session sync has uploaded the row, else 0. */
  public static final String SENT = "sent";
  /** Totals columns: the summed time in ms, and a day's share of the largest day. */
  public static final String TOTAL_TIME = "total_time";
  public static final String PERCENTAGE = "percentage";

  private static final String TABLE = "sessions";

  private static final int SESSIONS = 1;
  private static final int SESSION_ID = 2;
  private static final int DAILY_TOTALS = 3;
  private static final int APP_TOTALS = 4;

  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    MATCHER.addURI(AUTHORITY, "sessions", SESSIONS);
    // # matches digits only, so a path like "sessions/abc" is an unknown URI.
    MATCHER.addURI(AUTHORITY, "sessions/#", SESSION_ID);
    MATCHER.addURI(AUTHORITY, "daily_totals", DAILY_TOTALS);
    // The number is the day offset: 0 is today, 1 is yesterday.
    MATCHER.addURI(AUTHORITY, "app_totals/#", APP_TOTALS);
  }

  private static class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context) {
      // onCreate runs only when the database file does not exist yet, so a schema change needs a
      // higher version number here.
      super(context, "sessions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // SENT defaults to 0, so a new row counts as not yet uploaded.
      db.execSQL("CREATE TABLE " + TABLE + " ("
          + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
          + APP_NAME + " TEXT NOT NULL, "
          + START_TIME + " INTEGER NOT NULL, "
          + END_TIME + " INTEGER NOT NULL, "
          + SENT + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }

  private DatabaseHelper helper;

  @Override
  public boolean onCreate() {
    helper = new DatabaseHelper(getContext());
    return true;
  }

  /** Closes the database; Android calls this only in unit tests. */
  @Override
  public void shutdown() {
    helper.close();
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                      String sortOrder) {
    Cursor cursor;
    switch (MATCHER.match(uri)) {
      case SESSIONS:
      case SESSION_ID:
        // For a single-row URI the id is added to the caller's selection, and a row has to match
        // both.
        cursor = helper.getReadableDatabase().query(TABLE, projection, withId(uri, selection),
                                                    withIdArgs(uri, selectionArgs), null, null,
                                                    sortOrder);
        break;
      case DAILY_TOTALS:
        cursor = dailyTotals();
        break;
      case APP_TOTALS:
        // The matcher lets only digits through, and they become the day offset.
        cursor = appTotals(Integer.parseInt(uri.getLastPathSegment()));
        break;
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
    // Every cursor follows the sessions table, so the totals lists reload as sessions are written.
    cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
    return cursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    if (MATCHER.match(uri) != SESSIONS) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    // insertOrThrow throws SQLException on failure, so observers are notified only after a row was
    // written.
    long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, values);
    notifyChange();
    return ContentUris.withAppendedId(CONTENT_URI, id);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    checkSessionsUri(uri);
    int count = helper.getWritableDatabase().update(TABLE, values, withId(uri, selection),
                                                    withIdArgs(uri, selectionArgs));
    // Observers are not notified when no row changed, so they do not reload for nothing.
    if (count > 0) notifyChange();
    return count;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    checkSessionsUri(uri);
    int count = helper.getWritableDatabase().delete(TABLE, withId(uri, selection),
                                                    withIdArgs(uri, selectionArgs));
    if (count > 0) notifyChange();
    return count;
  }

  private void checkSessionsUri(Uri uri) {
    int match = MATCHER.match(uri);
    if (match != SESSIONS && match != SESSION_ID) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  private void notifyChange() {
    getContext().getContentResolver().notifyChange(CONTENT_URI, null);
  }

  /** For CONTENT_URI/<_id>, adds "_id = ?" to the selection; the id goes in as the last argument. */
  private static String withId(Uri uri, String selection) {
    // For the plain sessions URI the selection passes through unchanged.
    if (MATCHER.match(uri) != SESSION_ID) return selection;
    String byId = ID + " = ?";
    // The parentheses stop an OR in the caller's selection from getting around the id test. For
    // example, "a OR b" becomes "(a OR b) AND _id = ?".
    return TextUtils.isEmpty(selection) ? byId : "(" + selection + ") AND " + byId;
  }

  private static String[] withIdArgs(Uri uri, String[] selectionArgs) {
    if (MATCHER.match(uri) != SESSION_ID) return selectionArgs;
    int n = selectionArgs == null ? 0 : selectionArgs.length;
    String[] args = new String[n + 1];
    if (n > 0) System.arraycopy(selectionArgs, 0, args, 0, n);
    // The id is the last argument because "_id = ?" is the last placeholder in the selection that
    // withId builds.
    args[n] = uri.getLastPathSegment();
    return args;
  }

  /** Start of the day the given number of days ago (-1 = tomorrow), in the default time zone. */
  static long dayStart(long now, int daysAgo) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(now);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // Calendar adds days on the wall clock, so every day starts at 00:00 and a daylight-saving day
    // lasts 23 or 25 hours. For example, daysAgo -1 gives tomorrow's 00:00, which is the end of
    // today.
    cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
    return cal.getTimeInMillis();
  }

  /** Days between the day of time and today; rounding absorbs a daylight-saving hour. */
  static int daysAgo(long now, long time) {
    // Example: across a 23-hour day, two day starts are 47 h apart, and 47 / 24 = 1.96 rounds to
    // 2.
    return (int) Math.round((dayStart(now, 0) - dayStart(time, 0)) / 86400000.0);
  }

  private Cursor dailyTotals() {
    long now = System.currentTimeMillis();
    // Rows are sorted by start, so the first row is the oldest session and fixes how many days the
    // list spans. Rows whose end is not after their start are left out.
    Cursor sessions = helper.getReadableDatabase().query(
        TABLE, new String[] {START_TIME, END_TIME}, END_TIME + " > " + START_TIME, null, null,
        null, START_TIME);
    long[] totals;
    try {
      // Math.max(0, ...) keeps today's row when the oldest session starts in the future. With no
      // sessions, the list holds just today.
      int days = sessions.moveToFirst() ? Math.max(0, daysAgo(now, sessions.getLong(0))) + 1 : 1;
      totals = new long[days];
      // This moves back before the first row, because moveToFirst already moved the cursor.
      sessions.moveToPosition(-1);
      while (sessions.moveToNext()) {
        long start = sessions.getLong(0);
        long end = sessions.getLong(1);
        // Walk the session forward one day at a time, adding the part in each day.
        for (int day = daysAgo(now, start); day >= 0 && start < end; day--) {
          // dayStart(now, day - 1) is the start of the following day, which is the end of this
          // one.
          long dayEnd = Math.min(end, dayStart(now, day - 1));
          totals[day] += dayEnd - start;
          start = dayEnd;
        }
      }
    } finally {
      sessions.close();
    }

    long largest = 0;
    for (long total : totals) largest = Math.max(largest, total);
    MatrixCursor cursor = new MatrixCursor(new String[] {ID, TOTAL_TIME, PERCENTAGE});
    for (int day = 0; day < totals.length; day++) {
      // The division truncates: a 1 h day against a largest day of 2 h gives 50. When there is no
      // use at all, every percentage is 0.
      int percent = largest == 0 ? 0 : (int) (totals[day] * 100 / largest);
      // _id is the day offset, 0 for today.
      cursor.addRow(new Object[] {day, totals[day], percent});
    }
    return cursor;
  }

  private Cursor appTotals(int daysAgo) {
    long now = System.currentTimeMillis();
    // [from, to) is the requested day, from its 00:00 up to the next day's 00:00.
    String from = Long.toString(dayStart(now, daysAgo));
    // The arguments are bound as text, and the CASTs make MIN, MAX, the subtraction and the
    // comparisons work on numbers. The array follows the placeholder order: to, from, to, from.
    String to = Long.toString(dayStart(now, daysAgo - 1));
    // Each session counts only for its part inside [from, to).
    return helper.getReadableDatabase().rawQuery(
        "SELECT MIN(" + ID + ") AS " + ID + ", " + APP_NAME + ", SUM("
            + "MIN(" + END_TIME + ", CAST(? AS INTEGER)) - MAX(" + START_TIME
            + ", CAST(? AS INTEGER))) AS " + TOTAL_TIME
            + " FROM " + TABLE
            + " WHERE " + START_TIME + " < CAST(? AS INTEGER) AND " + END_TIME
            + " > CAST(? AS INTEGER)"
            + " GROUP BY " + APP_NAME + " ORDER BY " + TOTAL_TIME + " DESC",
        new String[] {to, from, to, from});
  }
}
