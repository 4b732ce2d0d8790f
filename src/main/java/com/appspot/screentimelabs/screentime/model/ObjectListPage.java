package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ObjectListPage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class ObjectListPage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Object> items;

  /**
   * Narrows the return type for callers; the elements are untyped.
   */
  @Override
  public ObjectListPage clone() {
    return (ObjectListPage) super.clone();
  }

  /**
   * Chaining override; a name matching no field is kept as an extra key.
   */
  @Override
  public ObjectListPage set(String fieldName, Object value) {
    return (ObjectListPage) super.set(fieldName, value);
  }

}
