package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for WebHistoryCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class WebHistoryCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebHistory> items;
  /**
   * @return value or {@code null} for none
   */
  public List<WebHistory> getItems() {
    // Maps to the JSON key "items". It may be null.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public WebHistoryCollection setItems(List<WebHistory> items) {
    // Stores the reference as given.
    this.items = items;
    return this;
  }

  /**
   * The cast keeps chained calls typed as WebHistoryCollection.
   */
  @Override
  public WebHistoryCollection set(String fieldName, Object value) {
    return (WebHistoryCollection) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as WebHistoryCollection.
   */
  @Override
  public WebHistoryCollection clone() {
    return (WebHistoryCollection) super.clone();
  }

}
