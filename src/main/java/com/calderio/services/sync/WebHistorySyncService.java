package com.calderio.services.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.WebHistory;
import com.appspot.screentimelabs.screentime.model.WebHistoryBatch;
import com.appspot.screentimelabs.screentime.model.WebHistoryEntry;
import com.calderio.R;
import com.calderio.domain.time.ClockFactory;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uploads, while the features switch web history on, the browser pages that the accessibility
 * service saw (recordPage), as a WebHistoryBatch; the pages stay queued until the backend took
 * them. Started by JobSyncService for every service id other than 2060 and 5001.
 */
public class WebHistorySyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("WebHistorySyncService");

  /**
   * Keeps a page the browser shows (ScreenTimeAccessibilityService.currentBrowserUrl as it
   * changes) for the web-history upload, and its search term, if it is a search, for the
   * web-search upload, each while the features switch it on.
   */
  public static void recordPage(Context context, String url) {
    if (url == null || url.isEmpty()) {
      return;
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    long now = ClockFactory.getInstance(context).nowMillis();
    if (prefs.getBoolean(context.getString(R.string.features_web_history_enabled_key), false)) {
      PageQueue.add(context, PageQueue.HISTORY, url, now);
    }
    String search = WebSearchSyncService.searchTerm(url);
    if (search != null && prefs.getBoolean(context.getString(R.string.features_web_search_enabled_key), false)) {
      PageQueue.add(context, PageQueue.SEARCHES, search, now);
    }
  }

  @Override
  protected void handleIntent(Intent intent) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    List<PageQueue.Item> pages = PageQueue.peek(this, PageQueue.HISTORY);
    if (!prefs.getBoolean(getString(R.string.features_web_history_enabled_key), false) || pages.isEmpty()) {
      return;
    }
    String deviceId = prefs.getString(getString(R.string.settings_rc_device_id_key), null);
    List<WebHistoryEntry> entries = new ArrayList<>();
    for (PageQueue.Item page : pages) {
      entries.add(new WebHistoryEntry().setUrl(page.text).setTimestamp(page.time).set("deviceId", deviceId));
    }
    try {
      EndpointFactory.create(this).insertWebHistory(new WebHistoryBatch().setWebHistory(
          Collections.singletonList(new WebHistory().setWebHistory(entries))));
      PageQueue.remove(this, PageQueue.HISTORY, pages.size());
      LOG.info(pages.size() + " pages sent");
    } catch (IOException e) {
      LOG.warnWithThrowable("web history upload failed", e);
    }
  }
}
