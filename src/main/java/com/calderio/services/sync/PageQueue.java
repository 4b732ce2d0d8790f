package com.calderio.services.sync;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser pages (or search terms) seen and not yet uploaded, oldest first, kept as a JSON
 * array in a private preferences file so that they survive until sent.
 */
final class PageQueue {
  static final String HISTORY = "web_history_queue";
  static final String SEARCHES = "web_search_queue";

  /** One page or search term and when it was seen (ms since the epoch). */
  static final class Item {
    final String text;
    final long time;

    Item(String text, long time) {
      this.text = text;
      this.time = time;
    }
  }

  private PageQueue() {
  }

  static synchronized void add(Context context, String queue, String text, long time) {
    JSONArray items = read(context, queue);
    try {
      items.put(new JSONObject().put("text", text).put("time", time));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    prefs(context, queue).edit().putString("items", items.toString()).apply();
  }

  static synchronized List<Item> peek(Context context, String queue) {
    JSONArray items = read(context, queue);
    List<Item> list = new ArrayList<>();
    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.optJSONObject(i);
      list.add(new Item(item.optString("text"), item.optLong("time")));
    }
    return list;
  }

  /** Drops the oldest count items, those that were sent; items added since stay. */
  static synchronized void remove(Context context, String queue, int count) {
    JSONArray items = read(context, queue);
    JSONArray rest = new JSONArray();
    for (int i = count; i < items.length(); i++) {
      rest.put(items.opt(i));
    }
    prefs(context, queue).edit().putString("items", rest.toString()).apply();
  }

  private static JSONArray read(Context context, String queue) {
    try {
      return new JSONArray(prefs(context, queue).getString("items", "[]"));
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  private static SharedPreferences prefs(Context context, String queue) {
    return context.getSharedPreferences(queue, Context.MODE_PRIVATE);
  }
}
