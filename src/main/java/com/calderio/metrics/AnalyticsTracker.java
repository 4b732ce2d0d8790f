package com.calderio.metrics;

import android.content.Context;

import java.util.Map;

/**
 * Tracks the set-up screens' events: hands each one, in the "setup" category, to the app's
 * analytics client.
 */
public class AnalyticsTracker {

  private final Context context;

  private AnalyticsTracker(Context context) {
    // Application context, so a tracker kept longer than an activity does not hold the activity.
    this.context = context.getApplicationContext();
  }

  public static AnalyticsTracker getInstance(Context context) {
    return new AnalyticsTracker(context);
  }

  public void track(String event, Map<String, ?> properties) {
    // Properties travel as the single string from Map.toString; null stays null.
    com.calderio.analytics.tracking.AnalyticsTracker.get()
        .track(context, "setup", event, properties == null ? null : properties.toString());
  }
}
