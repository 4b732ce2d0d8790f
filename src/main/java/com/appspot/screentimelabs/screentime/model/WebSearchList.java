package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for WebSearchList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class WebSearchList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebSearch> webSearches;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public WebSearchList clone() {
    return (WebSearchList) super.clone();
  }

  /**
   * Returns the live list; null when the key was absent.
   */
  public List<WebSearch> getWebSearches() {
    return webSearches;
  }

  /**
   * Chaining override of the generic setter.
   */
  @Override
  public WebSearchList set(String fieldName, Object value) {
    return (WebSearchList) super.set(fieldName, value);
  }

  /**
   * Stores the list itself and returns this for chaining.
   */
  public WebSearchList setWebSearches(List<WebSearch> webSearches) {
    this.webSearches = webSearches;
    return this;
  }

}
