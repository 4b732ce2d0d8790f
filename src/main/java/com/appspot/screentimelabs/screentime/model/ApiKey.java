package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for ApiKey.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class ApiKey extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String keyString;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public ApiKey clone() {
    return (ApiKey) super.clone();
  }

  /**
   * Chaining override; keyString can be set only by name.
   */
  @Override
  public ApiKey set(String fieldName, Object value) {
    return (ApiKey) super.set(fieldName, value);
  }

}
