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
public final class Alert extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String detail;

  /**
   * @param detail detail or {@code null} for none
   */
  public Alert setDetail(java.lang.String detail) {
    // Null leaves the key out of the serialized JSON.
    this.detail = detail;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String title;

  /**
   * @param title title or {@code null} for none
   */
  public Alert setTitle(java.lang.String title) {
    // Returns this, so an alert can be built in one chained expression.
    this.title = title;
    return this;
  }

  @Override
  public Alert set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (Alert) super.set(fieldName, value);
  }

  @Override
  public Alert clone() {
    // A deep copy through GenericJson.
    return (Alert) super.clone();
  }

}
