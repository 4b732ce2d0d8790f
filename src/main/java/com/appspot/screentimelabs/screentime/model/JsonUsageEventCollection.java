package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * List wrapper; the static block below loads the item class before parsing.
 */
public final class JsonUsageEventCollection extends com.google.api.client.json.GenericJson {
  /**
   * Element type comes from the generic list signature during parsing.
   */
  @Key
  private java.util.List<JsonUsageEvent> items;
  static {
    // reference the item class explicitly
    com.google.api.client.util.Data.nullOf(JsonUsageEvent.class);
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.util.List<JsonUsageEvent> getItems() {
    return items;
  }
  
  /**
   * @param items items or {@code null} for none
   */
  public JsonUsageEventCollection setItems(java.util.List<JsonUsageEvent> items) {
    this.items = items;
    return this;
  }
  
  @Override
  public JsonUsageEventCollection set(String fieldName, Object value) {
    return (JsonUsageEventCollection) super.set(fieldName, value);
  }
  
  @Override
  public JsonUsageEventCollection clone() {
    return (JsonUsageEventCollection) super.clone();
  }
  
}
