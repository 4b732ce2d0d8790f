package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

import java.util.List;

/**
 * Model definition for CloneRequest.
 */
@SuppressWarnings("javadoc")
public final class CloneRequest extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private List<String> entities;

  /**
   * @return value or {@code null} for none
   */
  public List<String> getEntities() {
    // Returns the live list. Null and empty are distinct: null omits the key, while empty sends
    // [].
    return entities;
  }

  /**
   * @param entities entities or {@code null} for none
   */
  public CloneRequest setEntities(List<String> entities) {
    // Keeps the caller's list. Later edits to it affect what is sent.
    this.entities = entities;
    return this;
  }

  @Override
  public CloneRequest set(String fieldName, Object value) {
    return (CloneRequest) super.set(fieldName, value);
  }

  @Override
  public CloneRequest clone() {
    return (CloneRequest) super.clone();
  }

}
