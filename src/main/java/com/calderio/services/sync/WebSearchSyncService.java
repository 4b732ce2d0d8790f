package com.calderio.services.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.WebSearch;
import com.appspot.screentimelabs.screentime.model.WebSearchBatch;
import com.calderio.R;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 2060: uploads, while the features switch web search on, the search terms among the browser
 * pages that WebHistorySyncService.recordPage kept, as a WebSearchBatch; they stay queued until
 * the backend took them.
 */
public class WebSearchSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("WebSearchSyncService");
  /** Host parts of the search engines whose result pages carry the terms in q= or query=. */
  private static final String[] SEARCH_ENGINES = {
      "google.", "bing.com", "duckduckgo.com", "ecosia.org", "search.brave.com", "startpage.com"};

  /** The search term of a search engine's result page, or null when the URL is no search. */
  static String searchTerm(String url) {
    Uri uri = Uri.parse(url.contains("://") ? url : "https://" + url);
    String host = uri.getHost();
    if (host == null || uri.isOpaque()) {
      return null;
    }
    for (String engine : SEARCH_ENGINES) {
      if (host.contains(engine)) {
        String term = uri.getQueryParameter("q");
        if (term == null) {
          term = uri.getQueryParameter("query");
        }
        return term == null || term.trim().isEmpty() ? null : term.trim();
      }
    }
    return null;
  }

  @Override
  protected void handleIntent(Intent intent) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    List<PageQueue.Item> searches = PageQueue.peek(this, PageQueue.SEARCHES);
    if (!prefs.getBoolean(getString(R.string.features_web_search_enabled_key), false) || searches.isEmpty()) {
      return;
    }
    String deviceId = prefs.getString(getString(R.string.settings_rc_device_id_key), null);
    List<WebSearch> items = new ArrayList<>();
    for (PageQueue.Item search : searches) {
      items.add(new WebSearch().setSearch(search.text).setTimestamp(search.time).set("deviceId", deviceId));
    }
    try {
      // WebSearchBatch has no setter for its items.
      EndpointFactory.create(this).insertWebSearches(new WebSearchBatch().set("items", items));
      PageQueue.remove(this, PageQueue.SEARCHES, searches.size());
      LOG.info(searches.size() + " searches sent");
    } catch (IOException e) {
      LOG.warnWithThrowable("web search upload failed", e);
    }
  }
}
