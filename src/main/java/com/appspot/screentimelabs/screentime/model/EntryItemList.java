package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for EntryItemList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class EntryItemList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebHistoryEntry> items;

  /**
   * Narrows the return type for callers; the items list is copied along with the rest.
   */
  @Override
  public EntryItemList clone() {
    return (EntryItemList) super.clone();
  }

  /**
   * Chaining override; "items" goes to the typed list and other names become extra keys.
   */
  @Override
  public EntryItemList set(String fieldName, Object value) {
    return (EntryItemList) super.set(fieldName, value);
  }

}
