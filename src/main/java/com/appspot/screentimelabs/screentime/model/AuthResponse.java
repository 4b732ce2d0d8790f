package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for AuthResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class AuthResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String gaUserId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserAccount self;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String token;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long tokenExpiresIn;

  /**
   * Narrows the return type for callers; tokenExpiresIn is written as a JSON string.
   */
  @Override
  public AuthResponse clone() {
    return (AuthResponse) super.clone();
  }

  /**
   * Returns the nested account itself, not a copy; null when absent.
   */
  public UserAccount getSelf() {
    return self;
  }

  /**
   * Null when the response had no token; callers must check before using it.
   */
  public String getToken() {
    return token;
  }

  /**
   * Chaining override of the generic setter.
   */
  @Override
  public AuthResponse set(String fieldName, Object value) {
    return (AuthResponse) super.set(fieldName, value);
  }

}
