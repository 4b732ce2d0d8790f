package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for OrderCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class OrderCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Order> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Order> getItems() {
    // Returns the stored list itself, so changes made through it show up in this object and in its
    // JSON output.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public OrderCollection setItems(java.util.List<Order> items) {
    // Keeps the given list by reference and returns this object so setters can be chained.
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the OrderCollection type; the field name goes
   * through GenericJson's key matching.
   */
  @Override
  public OrderCollection set(String fieldName, Object value) {
    return (OrderCollection) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, which is always
   * OrderCollection here since the class is final.
   */
  @Override
  public OrderCollection clone() {
    return (OrderCollection) super.clone();
  }

}
