package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * List of free-form JSON maps; each element is a JsonMap with dynamic keys.
 */
public final class MapStringObjectCollection extends com.google.api.client.json.GenericJson {
  /**
   * The static block loads JsonMap before parsing so list elements get that type.
   */
  @Key
  private java.util.List<JsonMap> items;
  static {
    // reference the item class explicitly
    com.google.api.client.util.Data.nullOf(JsonMap.class);
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.util.List<JsonMap> getItems() {
    return items;
  }
  
  /**
   * @param items items or {@code null} for none
   */
  public MapStringObjectCollection setItems(java.util.List<JsonMap> items) {
    this.items = items;
    return this;
  }
  
  @Override
  public MapStringObjectCollection set(String fieldName, Object value) {
    return (MapStringObjectCollection) super.set(fieldName, value);
  }
  
  @Override
  public MapStringObjectCollection clone() {
    return (MapStringObjectCollection) super.clone();
  }
  
}
