package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ParentCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class ParentCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Parent> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Parent> getItems() {
    // Returns the stored list itself, so changes made through it show up in this object and in its
    // JSON output.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ParentCollection setItems(java.util.List<Parent> items) {
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the ParentCollection type.
   */
  @Override
  public ParentCollection set(String fieldName, Object value) {
    return (ParentCollection) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and ParentCollection is final.
   */
  @Override
  public ParentCollection clone() {
    return (ParentCollection) super.clone();
  }

}
