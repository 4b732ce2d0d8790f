package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ReceiptVerification.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class ReceiptVerification extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String environment;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String latestReceipt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Object> latestReceipts;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer status;

  /**
   * Narrows the return type for callers; status is an Integer and may be null.
   */
  @Override
  public ReceiptVerification clone() {
    return (ReceiptVerification) super.clone();
  }

  /**
   * Chaining override; latestReceipts holds untyped elements, so any JSON values are accepted
   * there.
   */
  @Override
  public ReceiptVerification set(String fieldName, Object value) {
    return (ReceiptVerification) super.set(fieldName, value);
  }

}
