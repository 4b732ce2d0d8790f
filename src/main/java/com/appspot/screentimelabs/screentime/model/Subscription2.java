package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Subscription2.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class Subscription2 extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String appStoreReceipt;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long cancelledAt;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long createdAt;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long expiresAt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String productId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * Narrows the return type for callers; the three timestamps are Longs written as JSON strings.
   */
  @Override
  public Subscription2 clone() {
    return (Subscription2) super.clone();
  }

  /**
   * Chaining override; a name matching no field is kept as an extra key.
   */
  @Override
  public Subscription2 set(String fieldName, Object value) {
    return (Subscription2) super.set(fieldName, value);
  }

}
