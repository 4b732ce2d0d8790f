package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for SessionCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class SessionCollection extends com.google.api.client.json.GenericJson {
  /**
   * This is null when the response has no "items" key. Treat that the same as an empty collection.
   */
  @Key
  private List<Session> items;

  static {
    // Reference the element class of the list above
    Data.nullOf(Session.class);
  }

  public List<Session> getItems() {
    return items;
  }

  /**
   * Stores the caller's list itself, so later changes to it are seen here.
   */
  public SessionCollection setItems(List<Session> items) {
    this.items = items;
    return this;
  }

  @Override
  public SessionCollection set(String fieldName, Object value) {
    // Narrowed return type only. The cast fails if the superclass hands back another type.
    return (SessionCollection) super.set(fieldName, value);
  }

  @Override
  public SessionCollection clone() {
    return (SessionCollection) super.clone();
  }

}
