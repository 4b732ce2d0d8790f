package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class PageRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String cursor;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer pageSize;

  /**
   * cursor and pageSize are set by name. Nothing here checks the range of pageSize.
   */
  @Override
  public PageRequest set(String fieldName, Object value) {
    return (PageRequest) super.set(fieldName, value);
  }

  @Override
  public PageRequest clone() {
    // A deep copy through GenericJson.
    return (PageRequest) super.clone();
  }

}
