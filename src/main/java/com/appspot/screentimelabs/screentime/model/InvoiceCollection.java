package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Wrapper for a JSON object whose items key holds a list of invoices.
 */
public final class InvoiceCollection extends com.google.api.client.json.GenericJson {
  @Key
  private List<Invoice> items;
  
  /**
   * @return value or {@code null} for none
   */
  public List<Invoice> getItems() {
    return items;
  }
  
  /**
   * @param items items or {@code null} for none
   */
  public InvoiceCollection setItems(List<Invoice> items) {
    this.items = items;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public InvoiceCollection set(String fieldName, Object value) {
    return (InvoiceCollection) super.set(fieldName, value);
  }
  
  @Override
  public InvoiceCollection clone() {
    return (InvoiceCollection) super.clone();
  }
  
}
