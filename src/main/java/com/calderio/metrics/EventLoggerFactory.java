package com.calderio.metrics;

import android.content.Context;

import com.calderio.analytics.tracking.AnalyticsTracker;

public class EventLoggerFactory {

  public static EventLogger create(final Context context) {
    final Context appContext = context.getApplicationContext();
    return new EventLogger() {
      @Override
      public void trackEvent(String event) {
        AnalyticsTracker.get().track(appContext, "setup", event, null);
      }

      @Override
      public void logAccount(String parentAccountId) {
        // The account id is sent as the label of an "account" event in the "setup" category.
        AnalyticsTracker.get().track(appContext, "setup", "account", parentAccountId);
      }
    };
  }
}
