package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for PlaceCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PlaceCollection extends com.google.api.client.json.GenericJson {

  static {
    // keeps the Place class referenced
    com.google.api.client.util.Data.nullOf(Place.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Place> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Place> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PlaceCollection setItems(java.util.List<Place> items) {
    // The static block touches Place through Data.nullOf so the element class stays referenced.
    // This matters when shrinking tools could otherwise strip it.
    this.items = items;
    return this;
  }

  @Override
  public PlaceCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PlaceCollection) super.set(fieldName, value);
  }

  @Override
  public PlaceCollection clone() {
    // The clone is made by GenericJson, and the cast is valid.
    return (PlaceCollection) super.clone();
  }

}
