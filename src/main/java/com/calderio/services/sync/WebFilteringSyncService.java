package com.calderio.services.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.WebFilter;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.webfiltering.core.WebFilteringController;
import com.calderio.webfiltering.db.WebFilteringDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Job 2069: fetches the child's web filter into the preferences that WebFilteringController reads,
 * and downloads the domain database when its file is missing.
 */
public class WebFilteringSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("WebFilteringSyncService");

  @Override
  protected void handleIntent(Intent intent) {
    AccountEndpoint backend = EndpointFactory.create(this);
    WebFilteringController controller = WebFilteringController.getInstance(this);
    try {
      WebFilter filter = backend.getWebFilter();
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
      editor.putStringSet(getString(R.string.settings_web_filtering_banned_categories_key),
          asSet(filter.getBannedCategories()));
      editor.putStringSet(getString(R.string.settings_web_filtering_blacklist_fqdns_key),
          asSet(filter.getBlacklistedFqdns()));
      editor.putStringSet(getString(R.string.settings_web_filtering_whitelist_fqdns_key),
          asSet(filter.getWhitelistedFqdns()));
      editor.commit();
      controller.clearCaches();

      if (!WebFilteringDatabase.databaseExists(this)) {
        byte[] database = backend.getWebFilteringDatabase();
        File file = getDatabasePath(WebFilteringDatabase.WEBFILTERING_DB_NAME);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), database);
        LOG.info("Downloaded the web filtering database, " + database.length + " bytes");
        WebFilteringDatabase db = WebFilteringDatabase.getDatabase(this);
        if (db != null) {
          controller.setDatabase(db);
        }
      }
    } catch (IOException e) {
      LOG.warnWithThrowable("Web filter sync failed: ", e);
    }
  }

  private static Set<String> asSet(List<String> list) {
    return list == null ? new HashSet<String>() : new HashSet<>(list);
  }
}
