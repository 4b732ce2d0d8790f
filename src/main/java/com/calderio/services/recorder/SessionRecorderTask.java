package com.calderio.services.recorder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.db.AppSessionProvider;
import com.calderio.logging.TaggedLogger;

/**
 * One look at the foreground app. The same app as the open session, seen again within MAX_GAP,
 * extends that session to now; another app (or none, or the screen off or locked) closes it, and a
 * new app opens a session of its own. The open session is kept in preferences, so every instance
 * of the task (the service's, and the one that UserActiveService makes to clear it) shares it.
 * Times are the system time, as AppSessionProvider's days are.
 */
public class SessionRecorderTask implements Runnable {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SessionRecorderTask");
  /** A session seen again later than this (the recorder was stopped) is not extended over the gap. */
  static final long MAX_GAP_MILLIS = 3 * SessionRecorderService.INTERVAL_SECONDS * 1000L;
  /** How far back the finders look for the app that came to the foreground. */
  private static final int FOREGROUND_WINDOW_MILLIS = 24 * 60 * 60 * 1000;
  private static final String PREFS_NAME = "st_session_recorder";
  private static final String SESSION_URI = "session_uri";
  private static final String SESSION_APP = "session_app";
  private static final String LAST_SEEN = "last_seen";

  private final Context context;
  private final ContentResolver resolver;
  private final SharedPreferences state;

  public SessionRecorderTask(Context context) {
    this.context = context.getApplicationContext();
    this.resolver = context.getContentResolver();
    this.state = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  @Override
  public void run() {
    try {
      AndroidSystem system = AndroidSystemProvider.get(context);
      if (!system.isScreenOn() || system.isKeyguardLocked()) {
        clearCurrentSession("SCREEN_OFF");
        return;
      }
      AppEvent foreground = ProcessKillerProvider.getInstance(context).getForegroundTask(FOREGROUND_WINDOW_MILLIS);
      String app = foreground == null ? null : foreground.getPackageName();
      long now = System.currentTimeMillis();
      synchronized (SessionRecorderTask.class) {
        if (app != null && app.equals(state.getString(SESSION_APP, null))
            && now - state.getLong(LAST_SEEN, 0) <= MAX_GAP_MILLIS) {
          setEnd(Uri.parse(state.getString(SESSION_URI, null)), now);
          state.edit().putLong(LAST_SEEN, now).apply();
          return;
        }
        closeSession(now);
        if (app != null) {
          ContentValues values = new ContentValues();
          values.put(AppSessionProvider.APP_NAME, app);
          values.put(AppSessionProvider.START_TIME, now);
          values.put(AppSessionProvider.END_TIME, now);
          Uri session = resolver.insert(AppSessionProvider.CONTENT_URI, values);
          state.edit().putString(SESSION_URI, session.toString()).putString(SESSION_APP, app)
              .putLong(LAST_SEEN, now).apply();
        }
      }
    } catch (Throwable e) {
      LOG.errorWithThrowable("Problem recording the session", e);
    }
  }

  /** Ends the open session now (or where it was last seen, after a gap) and forgets it. */
  public void clearCurrentSession(String reason) {
    synchronized (SessionRecorderTask.class) {
      if (state.contains(SESSION_URI)) {
        LOG.debug("Closing the session of " + state.getString(SESSION_APP, null) + ": " + reason);
      }
      closeSession(System.currentTimeMillis());
    }
  }

  private void closeSession(long now) {
    String session = state.getString(SESSION_URI, null);
    if (session == null) {
      return;
    }
    // The app stayed in the foreground until the change was seen, unless the recorder was away.
    if (now - state.getLong(LAST_SEEN, 0) <= MAX_GAP_MILLIS) {
      setEnd(Uri.parse(session), now);
    }
    state.edit().remove(SESSION_URI).remove(SESSION_APP).remove(LAST_SEEN).apply();
  }

  private void setEnd(Uri session, long end) {
    ContentValues values = new ContentValues();
    values.put(AppSessionProvider.END_TIME, end);
    // An open session the sync already sent goes again, with the same local id, for its new end.
    values.put(AppSessionProvider.SENT, 0);
    resolver.update(session, values, null, null);
  }
}
