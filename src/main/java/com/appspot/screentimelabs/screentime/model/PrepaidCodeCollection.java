package com.appspot.screentimelabs.screentime.model;

import java.util.List;

/**
 * Model definition for PrepaidCodeCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PrepaidCodeCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<PrepaidCode> items;

  /**
   * @return value or {@code null} for none
   */
  public List<PrepaidCode> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PrepaidCodeCollection setItems(List<PrepaidCode> items) {
    // A null list omits "items", and getItems can return null.
    this.items = items;
    return this;
  }

  @Override
  public PrepaidCodeCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PrepaidCodeCollection) super.set(fieldName, value);
  }

  @Override
  public PrepaidCodeCollection clone() {
    // The clone is made by GenericJson, and the cast always holds.
    return (PrepaidCodeCollection) super.clone();
  }

}
