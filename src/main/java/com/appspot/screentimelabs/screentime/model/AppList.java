package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for AppList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class AppList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<AppInfo> items;

  /**
   * Narrows the return type for callers; the items are AppInfo objects.
   */
  @Override
  public AppList clone() {
    return (AppList) super.clone();
  }

  /**
   * Chaining override; "items" goes to the typed list and other names become extra keys.
   */
  @Override
  public AppList set(String fieldName, Object value) {
    return (AppList) super.set(fieldName, value);
  }

}
