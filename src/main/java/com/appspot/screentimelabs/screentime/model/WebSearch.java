package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for WebSearch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class WebSearch extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String search;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long timestamp;

  /**
   * Narrows the return type for callers; timestamp is written as a JSON string.
   */
  @Override
  public WebSearch clone() {
    return (WebSearch) super.clone();
  }

  public String getSearch() {
    return search;
  }

  /**
   * Null when absent, so check before unboxing.
   */
  public Long getTimestamp() {
    return timestamp;
  }

  /**
   * Chaining override of the generic setter.
   */
  @Override
  public WebSearch set(String fieldName, Object value) {
    return (WebSearch) super.set(fieldName, value);
  }

  public WebSearch setSearch(String search) {
    this.search = search;
    return this;
  }

  /**
   * Returns this for chaining; null leaves timestamp out of the JSON.
   */
  public WebSearch setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

}
