package com.calderio.analytics.tracking;

import android.content.Context;

import com.calderio.logging.TaggedLogger;

/**
 * The app's analytics client. The analytics service itself is outside the app and is not
 * rebuilt here: each event is recorded in the app's log, which is uploaded with the client logs.
 */
public class AnalyticsTracker implements AnalyticsClient {

  private static final TaggedLogger logger = TaggedLogger.forTag("Analytics");

  private static final AnalyticsTracker instance = new AnalyticsTracker();

  public static AnalyticsTracker get() {
    return instance;
  }

  @Override
  public void track(Context context, String category, String action, String label) {
    logger.info("event " + category + "/" + action + (label == null ? "" : "/" + label));
  }
}
