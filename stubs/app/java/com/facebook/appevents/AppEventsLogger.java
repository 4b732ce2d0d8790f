package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's app-events logger: the SDK needs an application id that this project
 * does not have, so the event is only written to the device log.
 */
public class AppEventsLogger {

  private AppEventsLogger() {
  }

  /**
   * The context goes unused.
   */
  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String eventName) {
    Log.i("AppEventsLogger", eventName);
  }
}
