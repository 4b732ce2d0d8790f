/*
 * Holds arbitrary JSON properties: with no declared keys, every property is kept as an unknown
 * GenericJson entry.
 */
package com.appspot.screentimelabs.screentime.model;

public final class JsonMap extends com.google.api.client.json.GenericJson {
  @Override
  public JsonMap set(String fieldName, Object value) {
    return (JsonMap) super.set(fieldName, value);
  }

  @Override
  public JsonMap clone() {
    return (JsonMap) super.clone();
  }
  
}
