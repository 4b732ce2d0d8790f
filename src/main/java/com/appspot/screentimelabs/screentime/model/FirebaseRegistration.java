package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for FirebaseRegistration.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class FirebaseRegistration extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String path;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long timestamp;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String token;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPath() {
    return path;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTimestamp() {
    // Because of {@code @JsonString}, the value travels as a JSON string such as "1500" and is
    // parsed back into a Long.
    return timestamp;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getToken() {
    // Null when absent; no other field here is checked before returning.
    return token;
  }

  /**
   * @param path path or {@code null} for none
   */
  public FirebaseRegistration setPath(java.lang.String path) {
    this.path = path;
    return this;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public FirebaseRegistration setTimestamp(Long timestamp) {
    // With {@code @JsonString}, a value of 1500 is written as "1500", which keeps 64-bit values
    // intact for JSON readers that use doubles.
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @param token token or {@code null} for none
   */
  public FirebaseRegistration setToken(java.lang.String token) {
    this.token = token;
    return this;
  }

  @Override
  public FirebaseRegistration set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (FirebaseRegistration) super.set(fieldName, value);
  }

  @Override
  public FirebaseRegistration clone() {
    // Narrows the return type so callers need no cast.
    return (FirebaseRegistration) super.clone();
  }

}
