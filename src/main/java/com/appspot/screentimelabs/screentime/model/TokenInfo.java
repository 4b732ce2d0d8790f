package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for TokenInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class TokenInfo extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String path;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long timestamp;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String token;

  @Override
  public TokenInfo clone() {
    return (TokenInfo) super.clone();
  }

  /**
   * Chaining override; setting "timestamp" by name should pass a Long to match the annotated
   * field.
   */
  @Override
  public TokenInfo set(String fieldName, Object value) {
    return (TokenInfo) super.set(fieldName, value);
  }

}
