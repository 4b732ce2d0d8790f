package com.calderio.services.sync;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AppInfo;
import com.appspot.screentimelabs.screentime.model.Session;
import com.appspot.screentimelabs.screentime.model.SessionBatch;
import com.calderio.R;
import com.calderio.db.AppSessionProvider;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 2050: uploads the recorded sessions that AppSessionProvider holds and has not sent, as one
 * SessionBatch, and marks them sent once the backend took them.
 */
public class SessionSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SessionSyncService");

  @Override
  protected void handleIntent(Intent intent) {
    ContentResolver resolver = getContentResolver();
    String deviceId = PreferenceManager.getDefaultSharedPreferences(this)
        .getString(getString(R.string.settings_rc_device_id_key), null);
    List<Session> sessions = new ArrayList<>();
    Cursor cursor = resolver.query(AppSessionProvider.CONTENT_URI,
        new String[] {AppSessionProvider.ID, AppSessionProvider.APP_NAME, AppSessionProvider.START_TIME, AppSessionProvider.END_TIME},
        AppSessionProvider.SENT + " = ?", new String[] {"0"}, AppSessionProvider.ID);
    try {
      while (cursor.moveToNext()) {
        sessions.add(new Session()
            .setLocalId(cursor.getLong(0))
            .setApp(new AppInfo().setPackageName(cursor.getString(1)))
            .setStart(cursor.getLong(2))
            .setEnd(cursor.getLong(3))
            .setDeviceId(deviceId));
      }
    } finally {
      cursor.close();
    }
    if (sessions.isEmpty()) {
      return;
    }
    try {
      EndpointFactory.create(this).insertSessions(new SessionBatch().setSessions(sessions));
    } catch (IOException e) {
      LOG.warnWithThrowable("session upload failed, " + sessions.size() + " kept", e);
      return;
    }
    ContentValues sent = new ContentValues();
    sent.put(AppSessionProvider.SENT, 1);
    for (Session session : sessions) {
      resolver.update(ContentUris.withAppendedId(AppSessionProvider.CONTENT_URI, session.getLocalId()), sent, null, null);
    }
    LOG.info(sessions.size() + " sessions sent");
  }
}
