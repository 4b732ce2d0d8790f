package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** 
 * Braintree invoices collection object.
 *
 *
 */
public final class BraintreeInvoiceCollection extends com.google.api.client.json.GenericJson {

  /** 
   * The "items" value.
   */
  @Key
  private List<BraintreeInvoice> items;

  /**
   * @return value or {@code null} for none
   */
  public List<BraintreeInvoice> getItems() {
    // Null when absent, unlike an empty list; check for both.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BraintreeInvoiceCollection setItems(List<BraintreeInvoice> items) {
    // The list is stored by reference, not copied.
    this.items = items;
    return this;
  }

  @Override
  public BraintreeInvoiceCollection set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeInvoiceCollection) super.set(fieldName, value);
  }

  @Override
  public BraintreeInvoiceCollection clone() {
    return (BraintreeInvoiceCollection) super.clone();
  }

}
