package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Wrapper for a list of locations under the items key.
 */
public final class LocationCollection extends com.google.api.client.json.GenericJson {
  /**
   * The static block loads the Location class before any parse.
   */
  @Key
  private java.util.List<Location> items;
  static {
    // reference the item class explicitly
    com.google.api.client.util.Data.nullOf(Location.class);
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Location> getItems() {
    return items;
  }
  
  /**
   * @param items items or {@code null} for none
   */
  public LocationCollection setItems(java.util.List<Location> items) {
    this.items = items;
    return this;
  }
  
  @Override
  public LocationCollection set(String fieldName, Object value) {
    return (LocationCollection) super.set(fieldName, value);
  }
  
  @Override
  public LocationCollection clone() {
    return (LocationCollection) super.clone();
  }
  
}
