package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** 
 * A collection containing all braintree plans available on server.
 *
 *
 */
public final class BraintreePlanCollection extends com.google.api.client.json.GenericJson {

  /** 
   * The "items" value.
   */
  @Key
  private List<BraintreePlan> items;

  /**
   * @return value or {@code null} for none
   */
  public List<BraintreePlan> getItems() {
    // Null when absent, unlike an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BraintreePlanCollection setItems(List<BraintreePlan> items) {
    // The list is stored by reference, not copied.
    this.items = items;
    return this;
  }

  @Override
  public BraintreePlanCollection set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreePlanCollection) super.set(fieldName, value);
  }

  @Override
  public BraintreePlanCollection clone() {
    return (BraintreePlanCollection) super.clone();
  }

}
