package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for WebSearchCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class WebSearchCollection extends com.google.api.client.json.GenericJson {
  static {
    // reference the list element class of this model
    Data.nullOf(WebSearch.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebSearch> items;
  /**
   * @return value or {@code null} for none
   */
  public List<WebSearch> getItems() {
    // Maps to the JSON key "items". It may be null.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public WebSearchCollection setItems(List<WebSearch> items) {
    // Stores the reference as given.
    this.items = items;
    return this;
  }

  /**
   * The cast keeps chained calls typed as WebSearchCollection.
   */
  @Override
  public WebSearchCollection set(String fieldName, Object value) {
    return (WebSearchCollection) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as WebSearchCollection.
   */
  @Override
  public WebSearchCollection clone() {
    return (WebSearchCollection) super.clone();
  }

}
