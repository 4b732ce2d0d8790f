package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class StatusResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean success;

  /**
   * @param success success or {@code null} for none
   */
  public StatusResponse setSuccess(java.lang.Boolean success) {
    // Boxed, so null leaves the key out of the JSON instead of sending false.
    this.success = success;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long timestamp;

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public StatusResponse setTimestamp(java.lang.Long timestamp) {
    // Because of @JsonString, this Long is written as a quoted string in JSON, for example 1500
    // becomes "1500". Null leaves the key out.
    this.timestamp = timestamp;
    return this;
  }

  /**
   * Returns this class type for chaining.
   */
  @Override
  public StatusResponse set(String fieldName, Object value) {
    return (StatusResponse) super.set(fieldName, value);
  }

  @Override
  public StatusResponse clone() {
    // A deep copy through GenericJson.
    return (StatusResponse) super.clone();
  }

}
