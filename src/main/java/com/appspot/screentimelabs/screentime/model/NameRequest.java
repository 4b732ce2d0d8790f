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
public final class NameRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String name;

  /**
   * The name field is reached only through set and get by name.
   */
  @Override
  public NameRequest set(String fieldName, Object value) {
    return (NameRequest) super.set(fieldName, value);
  }

  @Override
  public NameRequest clone() {
    // A deep copy through GenericJson.
    return (NameRequest) super.clone();
  }

}
