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
public final class LoginRequest2 extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String password;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPassword() {
    // Returns the plain string as held, with no masking.
    return password;
  }

  /**
   * @param password password or {@code null} for none
   */
  public LoginRequest2 setPassword(java.lang.String password) {
    this.password = password;
    return this;
  }

  /**
   * A field name that matches a declared field writes that field. Other names become extra JSON
   * keys.
   */
  @Override
  public LoginRequest2 set(String fieldName, Object value) {
    return (LoginRequest2) super.set(fieldName, value);
  }

  /**
   * The clone carries the password with it.
   */
  @Override
  public LoginRequest2 clone() {
    return (LoginRequest2) super.clone();
  }

  /**
   * Null when the key was absent.
   */
  public java.lang.String getEmail() {
    return email;
  }

  /**
   * Returns this, the same way as setPassword, so calls can be chained.
   */
  public LoginRequest2 setEmail(java.lang.String email) {
    this.email = email;
    return this;
  }
}
