package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

import java.util.List;

/**
 * Model definition for ClonableEntityStatusCollection.
 */
@SuppressWarnings("javadoc")
public final class ClonableEntityStatusCollection extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private List<ClonableEntityStatus> items;

  /**
   * @return value or {@code null} for none
   */
  public List<ClonableEntityStatus> getItems() {
    // Returns the backing list, not a copy. Null means no items key was present.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ClonableEntityStatusCollection setItems(List<ClonableEntityStatus> items) {
    // Stores the reference directly, with no defensive copy.
    this.items = items;
    return this;
  }

  @Override
  public ClonableEntityStatusCollection set(String fieldName, Object value) {
    // Narrows the result to this type for chaining.
    return (ClonableEntityStatusCollection) super.set(fieldName, value);
  }

  @Override
  public ClonableEntityStatusCollection clone() {
    return (ClonableEntityStatusCollection) super.clone();
  }

}
