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
public final class RegistrationRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String password;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String token;

  /**
   * All four fields are set by name through this method, since no typed setters are shown.
   */
  @Override
  public RegistrationRequest set(String fieldName, Object value) {
    return (RegistrationRequest) super.set(fieldName, value);
  }

  /**
   * The deep copy also copies the password and token strings into the new object.
   */
  @Override
  public RegistrationRequest clone() {
    return (RegistrationRequest) super.clone();
  }

}
