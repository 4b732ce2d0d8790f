package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Blocker.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class Blocker extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String blocker;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long endsAtTimestamp;

  /**
   * Narrows the return type for callers; endsAtTimestamp is written as a JSON string.
   */
  @Override
  public Blocker clone() {
    return (Blocker) super.clone();
  }

  /**
   * Chaining override; setting endsAtTimestamp by name should pass a Long.
   */
  @Override
  public Blocker set(String fieldName, Object value) {
    return (Blocker) super.set(fieldName, value);
  }

}
