/*
 * Wraps a JSON list of MobileMessage objects under the key "items"; setters return this so calls
 * chain, and set and clone cast the GenericJson results back to this type.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

public final class MobileMessageCollection extends com.google.api.client.json.GenericJson {
  @Key
  private java.util.List<MobileMessage> items;
  
  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MobileMessage> getItems() {
    return items;
  }
  
  /**
   * @param items items or {@code null} for none
   */
  public MobileMessageCollection setItems(java.util.List<MobileMessage> items) {
    // Stores the caller's list reference as is; later changes to that list show here.
    this.items = items;
    return this;
  }
  
  @Override
  public MobileMessageCollection set(String fieldName, Object value) {
    return (MobileMessageCollection) super.set(fieldName, value);
  }
  
  @Override
  public MobileMessageCollection clone() {
    return (MobileMessageCollection) super.clone();
  }
  
}
