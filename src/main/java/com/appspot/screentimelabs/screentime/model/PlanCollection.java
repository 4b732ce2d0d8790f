package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Data;

/**
 * Model definition for PlanCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PlanCollection extends com.google.api.client.json.GenericJson {

  static {
    // keeps the Plan class referenced
    Data.nullOf(Plan.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Plan> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Plan> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PlanCollection setItems(java.util.List<Plan> items) {
    // The static Data.nullOf call keeps Plan referenced so the list element type stays available
    // when items is parsed.
    this.items = items;
    return this;
  }

  @Override
  public PlanCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PlanCollection) super.set(fieldName, value);
  }

  @Override
  public PlanCollection clone() {
    // The clone is made by GenericJson, and the cast always holds.
    return (PlanCollection) super.clone();
  }

}
