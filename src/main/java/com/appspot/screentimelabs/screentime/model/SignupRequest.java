package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for SignupRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class SignupRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String referralCode;

  /**
   * Narrows the return type for callers; every field may be null.
   */
  @Override
  public SignupRequest clone() {
    return (SignupRequest) super.clone();
  }

  /**
   * Chaining override; there are no typed setters, so fields can be filled only by name.
   */
  @Override
  public SignupRequest set(String fieldName, Object value) {
    return (SignupRequest) super.set(fieldName, value);
  }

}
