package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ImpersonationToken.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class ImpersonationToken extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean expired;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long expiry;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String value;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEmail() {
    // Null when absent; no format is checked here.
    return email;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExpired() {
    // Null means unknown rather than not expired, so callers must handle three states.
    return expired;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getExpiry() {
    // Read from a JSON string because of {@code @JsonString}; null when absent.
    return expiry;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getValue() {
    // Returns the token text as received; this class does not hide it in toString.
    return value;
  }

  /**
   * @param email email or {@code null} for none
   */
  public ImpersonationToken setEmail(java.lang.String email) {
    this.email = email;
    return this;
  }

  /**
   * @param expired expired or {@code null} for none
   */
  public ImpersonationToken setExpired(Boolean expired) {
    this.expired = expired;
    return this;
  }

  /**
   * @param expiry expiry or {@code null} for none
   */
  public ImpersonationToken setExpiry(Long expiry) {
    // Written as a quoted decimal string, for example "1500" for 1500L.
    this.expiry = expiry;
    return this;
  }

  /**
   * @param value value or {@code null} for none
   */
  public ImpersonationToken setValue(java.lang.String value) {
    this.value = value;
    return this;
  }

  @Override
  public ImpersonationToken set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (ImpersonationToken) super.set(fieldName, value);
  }

  @Override
  public ImpersonationToken clone() {
    // Narrows the return type so callers need no cast.
    return (ImpersonationToken) super.clone();
  }

}
