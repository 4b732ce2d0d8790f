package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ObjectItemList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class ObjectItemList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Object> items;

  /**
   * Returns the same type so callers need no cast; the elements are untyped and may be maps or
   * plain values.
   */
  @Override
  public ObjectItemList clone() {
    return (ObjectItemList) super.clone();
  }

  /**
   * Chaining override; a name matching no field is stored as an extra JSON key.
   */
  @Override
  public ObjectItemList set(String fieldName, Object value) {
    return (ObjectItemList) super.set(fieldName, value);
  }

}
