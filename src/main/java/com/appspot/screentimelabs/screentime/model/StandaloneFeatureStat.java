package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for StandaloneFeatureStat.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StandaloneFeatureStat extends com.google.api.client.json.GenericJson {
  /**
   * Boxed Integer, so an absent count is null and not 0. Code that sums counts has to decide how
   * to handle null.
   */
  @Key
  private Integer count;
  @Key
  private String fieldName;
  @Key
  private String fieldValue;
  @Key
  private String tableName;
  /**
   * Unboxing the result into an int throws NullPointerException when the count was absent.
   */
  public Integer getCount() {
    return count;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getFieldValue() {
    return fieldValue;
  }

  public String getTableName() {
    return tableName;
  }

  public StandaloneFeatureStat setCount(Integer count) {
    this.count = count;
    return this;
  }

  /**
   * This field named fieldName is not the same thing as the fieldName parameter of set(String,
   * Object) below.
   */
  public StandaloneFeatureStat setFieldName(String fieldName) {
    this.fieldName = fieldName;
    return this;
  }

  public StandaloneFeatureStat setFieldValue(String fieldValue) {
    this.fieldValue = fieldValue;
    return this;
  }

  public StandaloneFeatureStat setTableName(String tableName) {
    this.tableName = tableName;
    return this;
  }

  @Override
  public StandaloneFeatureStat set(String fieldName, Object value) {
    // Here fieldName is the JSON key to set, not this class's own fieldName property.
    return (StandaloneFeatureStat) super.set(fieldName, value);
  }

  @Override
  public StandaloneFeatureStat clone() {
    return (StandaloneFeatureStat) super.clone();
  }

}
