package com.calderio.analytics.tracking;

import android.content.Context;

/**
 * Hands events to the analytics service.
 */
public interface AnalyticsClient {

  void track(Context context, String category, String action, String label);
}
