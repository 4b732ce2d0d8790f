package com.appspot.screentimelabs.screentime.model;

import java.util.List;

/**
 * Model definition for PhotoCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PhotoCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<Photo> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Photo> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PhotoCollection setItems(List<Photo> items) {
    // A null list leaves the "items" key out. Callers must handle a null from getItems as well as
    // an empty list.
    this.items = items;
    return this;
  }

  @Override
  public PhotoCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PhotoCollection) super.set(fieldName, value);
  }

  @Override
  public PhotoCollection clone() {
    // The clone is made by GenericJson, and the cast is valid because the class is final.
    return (PhotoCollection) super.clone();
  }

}
