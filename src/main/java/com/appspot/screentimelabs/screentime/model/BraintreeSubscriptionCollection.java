package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** 
 * Braintree subscription collection object.
 *
 *
 */
public final class BraintreeSubscriptionCollection extends com.google.api.client.json.GenericJson {

  /** 
   * The "items" value.
   */
  @Key
  private List<BraintreeSubscription> items;

  /**
   * @return value or {@code null} for none
   */
  public List<BraintreeSubscription> getItems() {
    // Null when absent, unlike an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BraintreeSubscriptionCollection setItems(List<BraintreeSubscription> items) {
    // The list is stored by reference, not copied.
    this.items = items;
    return this;
  }

  @Override
  public BraintreeSubscriptionCollection set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeSubscriptionCollection) super.set(fieldName, value);
  }

  @Override
  public BraintreeSubscriptionCollection clone() {
    return (BraintreeSubscriptionCollection) super.clone();
  }

}
