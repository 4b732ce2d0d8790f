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
public final class DeviceCommand extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String action;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long duration;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String message;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long start;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> users;

  @Override
  public DeviceCommand set(String fieldName, Object value) {
    // duration and start are Longs written as JSON strings because of @JsonString. Setting them by
    // name with a plain Long is still correct.
    return (DeviceCommand) super.set(fieldName, value);
  }

  @Override
  public DeviceCommand clone() {
    // A deep copy, so the users list is copied too.
    return (DeviceCommand) super.clone();
  }

}
