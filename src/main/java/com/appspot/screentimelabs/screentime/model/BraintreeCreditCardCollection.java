package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** 
 * The Braintree credit card listing object.
 *
 *
 */
public final class BraintreeCreditCardCollection extends com.google.api.client.json.GenericJson {

  /** 
   * The "items" value.
   */
  @Key
  private List<BraintreeCreditCard> items;

  /**
   * @return value or {@code null} for none
   */
  public List<BraintreeCreditCard> getItems() {
    // Null when the key is absent, which is not the same as an empty list; callers must check
    // both.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BraintreeCreditCardCollection setItems(List<BraintreeCreditCard> items) {
    // The list is kept as given, not copied.
    this.items = items;
    return this;
  }

  @Override
  public BraintreeCreditCardCollection set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeCreditCardCollection) super.set(fieldName, value);
  }

  @Override
  public BraintreeCreditCardCollection clone() {
    return (BraintreeCreditCardCollection) super.clone();
  }

}
