package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for ClonableEntityStatus.
 */
@SuppressWarnings("javadoc")
public final class ClonableEntityStatus extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String entity;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean exists;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long rows;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public String getEntity() {
    return entity;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExists() {
    // Null means unknown or not sent, and is distinct from false.
    return exists;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getRows() {
    // rows and timestamp use @JsonString, so they are written as quoted strings. For example 42
    // becomes "42", which keeps large longs exact.
    return rows;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTimestamp() {
    return timestamp;
  }

  /**
   * @param entity entity or {@code null} for none
   */
  public ClonableEntityStatus setEntity(String entity) {
    this.entity = entity;
    return this;
  }

  /**
   * @param exists exists or {@code null} for none
   */
  public ClonableEntityStatus setExists(Boolean exists) {
    this.exists = exists;
    return this;
  }

  /**
   * @param rows rows or {@code null} for none
   */
  public ClonableEntityStatus setRows(Long rows) {
    this.rows = rows;
    return this;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public ClonableEntityStatus setTimestamp(Long timestamp) {
    // Like rows, this is serialized as a quoted number string.
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public ClonableEntityStatus set(String fieldName, Object value) {
    // Narrows the inherited result for chaining.
    return (ClonableEntityStatus) super.set(fieldName, value);
  }

  @Override
  public ClonableEntityStatus clone() {
    return (ClonableEntityStatus) super.clone();
  }

}
