package com.calderio.services.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.Features;
import com.calderio.R;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

/**
 * Job 2055: fetches the backend's feature switches into the preferences: the system apps to block
 * ("package|label", read by BackgroundProcessService and SystemBlockerHandler), the devices whose
 * usage stats are broken, the client-logging switch and level that LogGate reads, and the
 * web-history and web-search switches. A list the backend leaves out removes its key, so the
 * readers fall back to their defaults.
 */
public class FeaturesSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("FeaturesSyncService");

  @Override
  protected void handleIntent(Intent intent) {
    try {
      Features features = EndpointFactory.create(this).getFeatures();
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
      putSet(editor, getString(R.string.features_blocked_system_apps_key), features.getAndroidSystemBlockers());
      putSet(editor, getString(R.string.features_usage_stats_blacklisted_devices_key), features.getUsageStatsBlacklistedDevices());
      editor.putBoolean(getString(R.string.features_client_logging_enabled_key), Boolean.TRUE.equals(features.getAndroidClientLoggingEnabled()));
      if (features.getAndroidClientLoggingMinLevel() != null) {
        editor.putInt(getString(R.string.features_client_logging_min_level_key), features.getAndroidClientLoggingMinLevel());
      } else {
        editor.remove(getString(R.string.features_client_logging_min_level_key));
      }
      editor.putBoolean(getString(R.string.features_web_history_enabled_key), Boolean.TRUE.equals(features.getWebHistoryEnabled()));
      editor.putBoolean(getString(R.string.features_web_search_enabled_key), Boolean.TRUE.equals(features.getWebSearchEnabled()));
      editor.apply();
      LOG.info("features synced");
    } catch (IOException e) {
      LOG.warnWithThrowable("features sync failed", e);
    }
  }

  private static void putSet(SharedPreferences.Editor editor, String key, List<String> values) {
    if (values == null) {
      editor.remove(key);
    } else {
      editor.putStringSet(key, new HashSet<>(values));
    }
  }
}
