/*
 * Runs one-time and per-launch maintenance on the app's settings. runUpdates first handles a newly
 * installed app version by redoing device-owner setup, queries the session provider, then performs
 * up to three one-time actions: turning the remote switch back on and restarting account sync, and
 * pushing app lists and bedtime days to the server. Each one-time action is guarded by a marker
 * key in the given preferences that it writes once it has run; version tracking uses a separate
 * "SettingsUpdater" preferences file.
 */
package com.calderio.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.db.AppSessionProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.AccountSyncService;
import com.calderio.services.sync.DeviceSyncService;
import com.calderio.services.sync.SettingsSyncService;

public class SettingsUpdater {

  private static final TaggedLogger LOG = TaggedLogger.forTag("SettingsUpdater");
  private final String enabledSwitchKey;

  private final Context context;
  private final SharedPreferences prefs;
  /**
   * Separate from the given prefs; only the last installed version code is kept here.
   */
  private final SharedPreferences sessionPrefs;

  public SettingsUpdater(Context context, SharedPreferences prefs) {
    this.context = context.getApplicationContext();
    this.prefs = prefs;
    this.sessionPrefs = context.getSharedPreferences("SettingsUpdater", Context.MODE_PRIVATE);
    this.enabledSwitchKey = context.getString(R.string.settings_rc_enabled_switch_key);
  }

  private void applyVersionUpgrade() {
    // When a newer version has been installed, set up device owner again if the app is device owner.
    AndroidSystem system = AndroidSystemProvider.get(context);

    long lastInstalledVersion
        = sessionPrefs.getLong("lastInstalledSTVersion", 1);
    long newVersion = system.getScreentimeVersionCode();
    if(lastInstalledVersion < newVersion) { //only when a version higher than the last check was installed
      if (system.isDeviceOwner()) {
        system.setupDeviceOwner();
      }
      // Written only when the version went up, so a downgrade or an equal version leaves the
      // stored value as it was.
      sessionPrefs.edit().putLong("lastInstalledSTVersion", system.getScreentimeVersionCode()).apply();
    }
  }

  private void touchSessionProvider() {
    // Runs a single query against the session content provider; failures are ignored.
    Cursor cursor = null;
    try {
      // Queries one fixed path under the provider's URI and reads at most one row; any exception
      // is ignored and the cursor is always closed.
      Uri uri = Uri.withAppendedPath(AppSessionProvider.CONTENT_URI, "x");
      cursor = context.getContentResolver().query(uri, null, null, null, null);
      if (cursor != null) cursor.moveToNext();
    }
    catch(Exception e) {
    } finally {
      if(cursor != null)
        cursor.close();
    }
  }

  public void runUpdates() {
    final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    LOG.debug("update called");
    applyVersionUpgrade();
    touchSessionProvider();
    boolean oldStoreInstall = prefs.getBoolean(context.getString(R.string.settings_rc_device_old_store_install_key), false);
    boolean remoteEnabled = prefs.getBoolean(enabledSwitchKey, false);
    // Runs only when the device is not an old-store install, the remote switch is off, and the
    // marker key has never been written; the marker and the switch are written in one edit.
    if (!oldStoreInstall &&
        !remoteEnabled &&
        !prefs.contains("reenableRemoteOct15")) {

      prefs.edit()
          .putBoolean("reenableRemoteOct15", true)
          .putBoolean(enabledSwitchKey, true)
          .apply();
      // Account sync is queued under a fixed job id.
      AbstractSTIntentService.enqueueJob(
          context,
          new Intent(),
          AccountSyncService.class,
          2051
      );
      LOG.info("Re-enabled remote connection and restarted Account Sync Service");

    }

    // contains() is used, so the marker's stored value does not matter, only its presence.
    boolean appListsPushed = prefs.contains("appListsPushedToServer");
    if (!appListsPushed) {
      LOG.debug("Starting SettingsSyncService (app list push to server)");
      AbstractSTIntentService.enqueueJob(
          context,
          new Intent(),
          DeviceSyncService.class,
          2054
      );
      // On API 26 and later the service has to be started with startForegroundService.
      if (sdkVersion >= Build.VERSION_CODES.O) {
        context.startForegroundService(new Intent(context, SettingsSyncService.class));
      } else {
        context.startService(new Intent(context, SettingsSyncService.class));
      }
      // mark the update as pushed on client side, so it won't get pushed again
      prefs.edit()
          .putBoolean("appListsPushedToServer", true)
          .apply();
    }


    boolean bedtimeDaysPushed = prefs.contains("bedtimeDaysPushedToServer");
    // Queues the same device-sync job and settings-sync service start as the app-list block, so on
    // a run where both markers are missing both blocks run and each starts them.
    if (!bedtimeDaysPushed) {
      LOG.debug("Starting SettingsSyncService (bedtime days to server)");
      AbstractSTIntentService.enqueueJob(
          context,
          new Intent(),
          DeviceSyncService.class,
          2054
      );
      if (sdkVersion >= Build.VERSION_CODES.O) {
        context.startForegroundService(new Intent(context, SettingsSyncService.class));
      } else {
        context.startService(new Intent(context, SettingsSyncService.class));
      }
      // mark the update as pushed on client side, so it won't get pushed again
      prefs.edit().putBoolean("bedtimeDaysPushedToServer", true).apply();
    }
  }
}
