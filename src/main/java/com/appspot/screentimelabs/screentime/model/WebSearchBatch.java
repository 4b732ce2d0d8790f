package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for WebSearchBatch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class WebSearchBatch extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebSearch> items;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public WebSearchBatch clone() {
    return (WebSearchBatch) super.clone();
  }

  /**
   * Chaining override; there is no typed setter, so items can be set only by name.
   */
  @Override
  public WebSearchBatch set(String fieldName, Object value) {
    return (WebSearchBatch) super.set(fieldName, value);
  }

  static {
    // reference the element class when this class loads
    com.google.api.client.util.Data.nullOf(WebSearch.class);
  }

}
