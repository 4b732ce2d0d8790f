package com.calderio.services.sync;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calderio.android.AndroidSystemProvider;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.screencontrol.PreferenceSettingsLoader;
import com.calderio.services.AbstractSTIntentService;

/**
 * Sends the child user's settings, as PreferenceSettingsLoader reads them from the preferences, to
 * the backend, then stops itself. A plain Service, started with startForegroundService from O on
 * (SettingsUpdater), so it enters the foreground with the shared notification 42 at once.
 */
public class SettingsSyncService extends Service {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SettingsSyncService");

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
    }
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          EndpointFactory.create(SettingsSyncService.this).updateUser(PreferenceSettingsLoader.readSettings(
              PreferenceManager.getDefaultSharedPreferences(SettingsSyncService.this),
              AndroidSystemProvider.get(SettingsSyncService.this), getResources()));
          LOG.info("settings sent");
        } catch (Throwable e) {
          LOG.warnWithThrowable("settings sync failed", e);
        } finally {
          main.post(new Runnable() {
            @Override
            public void run() {
              stopSelf(startId);
            }
          });
        }
      }
    }, "SettingsSyncService").start();
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
