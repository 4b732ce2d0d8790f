package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for ScreenControlCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScreenControlCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ScreenControl> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ScreenControl> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ScreenControlCollection setItems(java.util.List<ScreenControl> items) {
    // A null list omits "items", so callers must handle a null from getItems.
    this.items = items;
    return this;
  }

  @Override
  public ScreenControlCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (ScreenControlCollection) super.set(fieldName, value);
  }

  @Override
  public ScreenControlCollection clone() {
    // The clone is made by GenericJson, and the cast always holds.
    return (ScreenControlCollection) super.clone();
  }

}
