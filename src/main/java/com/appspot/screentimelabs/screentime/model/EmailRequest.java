package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for EmailRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class EmailRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public EmailRequest clone() {
    return (EmailRequest) super.clone();
  }

  /**
   * Chaining override; email can be set only by name.
   */
  @Override
  public EmailRequest set(String fieldName, Object value) {
    return (EmailRequest) super.set(fieldName, value);
  }

}
