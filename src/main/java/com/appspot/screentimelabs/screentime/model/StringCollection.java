package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StringCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StringCollection extends com.google.api.client.json.GenericJson {
  /**
   * Plain strings need no element class to be named for parsing.
   */
  @Key
  private List<String> items;
  /**
   * Returns null, not an empty list, when the key is missing.
   */
  public List<String> getItems() {
    return items;
  }

  public StringCollection setItems(List<String> items) {
    this.items = items;
    return this;
  }

  @Override
  public StringCollection set(String fieldName, Object value) {
    // Narrowed return type for chaining. The cast fails if another type is returned.
    return (StringCollection) super.set(fieldName, value);
  }

  @Override
  public StringCollection clone() {
    return (StringCollection) super.clone();
  }

}
