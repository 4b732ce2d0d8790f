package com.calderio.services.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.Device;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.debug.DebugOverlay;
import com.calderio.debug.DebugOverlayFactory;
import com.calderio.domain.time.ClockFactory;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.screencontrol.DeviceBuilder;
import com.calderio.services.AbstractSTIntentService;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;

/**
 * Job 2054: sends the device as DeviceBuilder builds it (app lists, versions, admin state, push
 * token) when it differs from the last one sent, which is kept as JSON in a private preferences
 * file. The backend's debugUntil of the device shows the debug panel while it lies ahead.
 */
public class DeviceSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("DeviceSyncService");
  private static final String LAST_SENT_KEY = "last_sent_device";
  private DebugOverlay debugOverlay;

  @Override
  public void onCreate() {
    super.onCreate();
    // Built on the main thread, whose looper the panel's handler needs.
    debugOverlay = DebugOverlayFactory.getInstance(this);
  }

  @Override
  protected void handleIntent(Intent intent) {
    try {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences sent = getSharedPreferences("DeviceSyncService", Context.MODE_PRIVATE);
      JsonFactory json = JacksonFactory.getDefaultInstance();
      Long debugUntil = EndpointFactory.create(this).getDevice().getDebugUntil();
      if (debugUntil != null && debugUntil > ClockFactory.getInstance(this).nowMillis()) {
        debugOverlay.show();
      } else {
        debugOverlay.hide();
      }
      Device device = DeviceBuilder.buildDevice(AndroidSystemProvider.get(this), prefs, getResources(), this);
      String lastJson = sent.getString(LAST_SENT_KEY, null);
      Device last = lastJson == null ? null : json.fromString(lastJson, Device.class);
      if (DeviceBuilder.devicesEqual(last, device)) {
        LOG.debug("device unchanged, not sent");
        return;
      }
      DeviceBuilder.logDeviceDiff(LOG, last, device);
      EndpointFactory.create(this).updateDevice(device);
      sent.edit().putString(LAST_SENT_KEY, json.toString(device)).apply();
    } catch (IOException e) {
      LOG.warnWithThrowable("device sync failed", e);
    }
  }
}
