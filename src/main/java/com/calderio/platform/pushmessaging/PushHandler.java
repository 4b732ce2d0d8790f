package com.calderio.platform.pushmessaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.AccountSyncService;
import com.calderio.services.sync.AccountUserSyncService;
import com.calderio.services.sync.DeviceSyncService;
import com.calderio.services.sync.FeaturesSyncService;
import com.calderio.services.sync.SessionSyncService;
import com.calderio.services.sync.WebFilteringSyncService;

/**
 * What a push message from the backend does, by its "message_type" extra: each sync type runs the
 * sync of what changed on the parent's side; screen_control stores the parent's pause or play
 * command (extras action, message, start and duration in ms); any other type does nothing.
 */
public enum PushHandler {
  /**
   * Job ids differ per service; 2061 is taken by RegistrationService.
   */
  ACCOUNT("account", AccountSyncService.class, 2051),
  SETTINGS("settings", AccountUserSyncService.class, 2052),
  DEVICE("device", DeviceSyncService.class, 2054),
  FEATURES("features", FeaturesSyncService.class, 2055),
  SESSIONS("sessions", SessionSyncService.class, 2050),
  WEB_FILTERING("web_filtering", WebFilteringSyncService.class, 2069),
  SCREEN_CONTROL("screen_control", null, 0) {
    @Override
    public void handle(Context context, Bundle extras) {
      // start and duration arrive as strings. If either is missing or not numeric, parseLong
      // throws NumberFormatException.
      ScreenControlFactory.getInstance(context).start(extras.getString("action"), extras.getString("message"),
          Long.parseLong(extras.getString("start")), Long.parseLong(extras.getString("duration")));
    }
  },
  /**
   * A null messageType means fromMessageType never matches this constant and returns it only as
   * the fallback.
   */
  UNKNOWN(null, null, 0) {
    @Override
    public void handle(Context context, Bundle extras) {
    }
  };

  private final String messageType;
  private final Class<?> service;
  private final int jobId;

  PushHandler(String messageType, Class<?> service, int jobId) {
    this.messageType = messageType;
    this.service = service;
    this.jobId = jobId;
  }

  /** The handler of a message type; UNKNOWN, never null, for a type it does not know. */
  public static PushHandler fromMessageType(String messageType) {
    for (PushHandler handler : values()) {
      // Comparing from the constant's side means a null argument does not throw; it falls through
      // to UNKNOWN.
      if (handler.messageType != null && handler.messageType.equals(messageType)) {
        return handler;
      }
    }
    return UNKNOWN;
  }

  public void handle(Context context, Bundle extras) {
    // An empty intent: the push's extras are not passed to the sync service.
    AbstractSTIntentService.enqueueJob(context, new Intent(), service, jobId);
  }
}
