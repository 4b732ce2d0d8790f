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
public final class TaskDeferral extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long eta;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String reason;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String taskName;

  @Override
  public TaskDeferral set(String fieldName, Object value) {
    // All fields are set by name. eta goes over the wire as a quoted number because of
    // @JsonString.
    return (TaskDeferral) super.set(fieldName, value);
  }

  @Override
  public TaskDeferral clone() {
    // A deep copy through GenericJson.
    return (TaskDeferral) super.clone();
  }

}
