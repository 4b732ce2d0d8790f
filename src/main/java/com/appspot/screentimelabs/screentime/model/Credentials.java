package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Credentials.
 */
@SuppressWarnings("javadoc")
public final class Credentials extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String passwordResetToken;

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    return email;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPassword() {
    // The value is held as a plain String with no masking. It appears in any serialization of this
    // object, and in clones.
    return password;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPasswordResetToken() {
    return passwordResetToken;
  }

  /**
   * @param email email or {@code null} for none
   */
  public Credentials setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @param password password or {@code null} for none
   */
  public Credentials setPassword(String password) {
    // Null leaves the password key out of the serialized JSON.
    this.password = password;
    return this;
  }

  /**
   * @param passwordResetToken passwordResetToken or {@code null} for none
   */
  public Credentials setPasswordResetToken(String passwordResetToken) {
    // Independent of password, and neither field is required here.
    this.passwordResetToken = passwordResetToken;
    return this;
  }

  @Override
  public Credentials set(String fieldName, Object value) {
    // Narrows the result to Credentials for chaining.
    return (Credentials) super.set(fieldName, value);
  }

  @Override
  public Credentials clone() {
    return (Credentials) super.clone();
  }

}
