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
public final class ProfileList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Device> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Device> getItems() {
    // Holds Device entries even though the class is called a profile list. Null when the response
    // had no items key.
    return items;
  }

  /**
   * Returns this class type for chaining. Keys that match no field are kept as extra JSON data.
   */
  @Override
  public ProfileList set(String fieldName, Object value) {
    return (ProfileList) super.set(fieldName, value);
  }

  /**
   * The copy is deep, so changing the copy's items leaves the original alone.
   */
  @Override
  public ProfileList clone() {
    return (ProfileList) super.clone();
  }

}
