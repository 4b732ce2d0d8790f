package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for Signup.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class Signup extends com.google.api.client.json.GenericJson {
  /**
   * All four values are plain strings with no checks in this class. The password is held in memory
   * and serialized exactly as set.
   */
  @Key
  private String email;
  @Key
  private String name;
  @Key
  private String password;
  @Key
  private String referralCode;
  /**
   * Returns null for any key the payload did not contain.
   */
  public String getEmail() {
    return email;
  }

  public String getName() {
    return name;
  }

  public String getPassword() {
    return password;
  }

  public String getReferralCode() {
    return referralCode;
  }

  /**
   * No format check is made on the email. It is passed through as given.
   */
  public Signup setEmail(String email) {
    this.email = email;
    return this;
  }

  public Signup setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * The value is kept in this field until the object is discarded, and clone() carries a copy of
   * it.
   */
  public Signup setPassword(String password) {
    this.password = password;
    return this;
  }

  public Signup setReferralCode(String referralCode) {
    this.referralCode = referralCode;
    return this;
  }

  @Override
  public Signup set(String fieldName, Object value) {
    // Keeps Signup as the return type for chaining after a generic set by name.
    return (Signup) super.set(fieldName, value);
  }

  @Override
  public Signup clone() {
    return (Signup) super.clone();
  }

}
