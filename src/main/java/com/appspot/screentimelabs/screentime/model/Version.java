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
public final class Version extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer number;

  /**
   * The number field has no typed accessor, so it is read and written by name.
   */
  @Override
  public Version set(String fieldName, Object value) {
    return (Version) super.set(fieldName, value);
  }

  /**
   * A deep copy through GenericJson.
   */
  @Override
  public Version clone() {
    return (Version) super.clone();
  }

}
