package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class Subscription extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Coupon coupon;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String customer;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long end;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long start;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String subscription;

  @Override
  public Subscription set(String fieldName, Object value) {
    // start and end are Longs sent as JSON strings. The nested Coupon is reached by name.
    return (Subscription) super.set(fieldName, value);
  }

  @Override
  public Subscription clone() {
    // A deep copy, including the nested Coupon.
    return (Subscription) super.clone();
  }

}
