package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for StringResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StringResponse extends com.google.api.client.json.GenericJson {
  /**
   * Carries a single string under the JSON key "value". This is null if the server omits it.
   */
  @Key
  private String value;
  public String getValue() {
    return value;
  }

  /**
   * The parameter shadows the field, so this.value is what keeps the assignment on the field.
   */
  public StringResponse setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public StringResponse set(String fieldName, Object value) {
    // The value parameter here is the generic Object, not the String field of the same name.
    return (StringResponse) super.set(fieldName, value);
  }

  @Override
  public StringResponse clone() {
    return (StringResponse) super.clone();
  }

}
