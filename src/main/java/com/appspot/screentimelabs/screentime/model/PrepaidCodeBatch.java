package com.appspot.screentimelabs.screentime.model;

import java.util.List;

/**
 * Model definition for PrepaidCodeBatch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PrepaidCodeBatch extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<PrepaidCode> prepaidCodes;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer size;

  /**
   * @return value or {@code null} for none
   */
  public List<PrepaidCode> getPrepaidCodes() {
    return prepaidCodes;
  }

  /**
   * @param prepaidCodes prepaidCodes or {@code null} for none
   */
  public PrepaidCodeBatch setPrepaidCodes(List<PrepaidCode> prepaidCodes) {
    this.prepaidCodes = prepaidCodes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSize() {
    return size;
  }

  /**
   * @param size size or {@code null} for none
   */
  public PrepaidCodeBatch setSize(Integer size) {
    // size is a separate field. No code here ties it to the length of the prepaidCodes list, so
    // the two can differ.
    this.size = size;
    return this;
  }

  @Override
  public PrepaidCodeBatch set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PrepaidCodeBatch) super.set(fieldName, value);
  }

  @Override
  public PrepaidCodeBatch clone() {
    // The clone is made by GenericJson, and the list reference is shared with the copy.
    return (PrepaidCodeBatch) super.clone();
  }

}
