package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for TaskCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class TaskCollection extends com.google.api.client.json.GenericJson {
  static {
    // reference the list element class of this model
    Data.nullOf(Task.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Task> items;
  /**
   * @return value or {@code null} for none
   */
  public List<Task> getItems() {
    // Returns the held list itself. Null means the key was absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TaskCollection setItems(List<Task> items) {
    // Stores the reference as given.
    this.items = items;
    return this;
  }

  /**
   * The cast keeps chained calls typed as TaskCollection.
   */
  @Override
  public TaskCollection set(String fieldName, Object value) {
    return (TaskCollection) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as TaskCollection.
   */
  @Override
  public TaskCollection clone() {
    return (TaskCollection) super.clone();
  }

}
