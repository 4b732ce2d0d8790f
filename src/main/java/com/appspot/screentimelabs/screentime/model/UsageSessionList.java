package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UsageSessionList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class UsageSessionList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UsageSession> items;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public UsageSessionList clone() {
    return (UsageSessionList) super.clone();
  }

  /**
   * Returns the live list; null means the response had no items key, which is different from an
   * empty list.
   */
  public List<UsageSession> getItems() {
    return items;
  }

  /**
   * Chaining override; "items" goes to the typed list.
   */
  @Override
  public UsageSessionList set(String fieldName, Object value) {
    return (UsageSessionList) super.set(fieldName, value);
  }

  static {
    // reference the element class when this class loads
    com.google.api.client.util.Data.nullOf(UsageSession.class);
  }

}
