package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ParentEmail.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class ParentEmail extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public ParentEmail setEmail(String email) {
    // Stores the string as given, with no format check, and returns this object for chaining.
    this.email = email;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the ParentEmail type.
   */
  @Override
  public ParentEmail set(String fieldName, Object value) {
    return (ParentEmail) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and ParentEmail is final.
   */
  @Override
  public ParentEmail clone() {
    return (ParentEmail) super.clone();
  }

}
