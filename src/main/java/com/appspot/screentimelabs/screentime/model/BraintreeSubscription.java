package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/** 
 * A braintree subscription.
 *
 *
 */
public final class BraintreeSubscription extends com.google.api.client.json.GenericJson {

  /** 
   * The "createdAt" value.
   */
  @Key
  @JsonString
  private Long createdAt;

  /** 
   * The "expiresAt" value.
   */
  @Key
  @JsonString
  private Long expiresAt;

  /** 
   * The "id" value.
   */
  @Key
  private String id;

  /** 
   * The "paypalEmailAddress" value.
   */
  @Key
  private String paypalEmailAddress;

  /** 
   * The "plan" value.
   */
  @Key
  private BraintreePlan plan;

  /** 
   * The "status" value.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public Long getCreatedAt() {
    // Quoted JSON string on the wire because of @JsonString, parsed to a Long.
    return createdAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getExpiresAt() {
    // Also @JsonString; nothing here orders it against createdAt.
    return expiresAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPaypalEmailAddress() {
    return paypalEmailAddress;
  }

  /**
   * @return value or {@code null} for none
   */
  public BraintreePlan getPlan() {
    // A full nested BraintreePlan object, unlike BraintreeSubscriptionRequest, which names its
    // plan only by string.
    return plan;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    return status;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public BraintreeSubscription setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @param expiresAt expiresAt or {@code null} for none
   */
  public BraintreeSubscription setExpiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public BraintreeSubscription setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param paypalEmailAddress paypalEmailAddress or {@code null} for none
   */
  public BraintreeSubscription setPaypalEmailAddress(String paypalEmailAddress) {
    this.paypalEmailAddress = paypalEmailAddress;
    return this;
  }

  /**
   * @param plan plan or {@code null} for none
   */
  public BraintreeSubscription setPlan(BraintreePlan plan) {
    // Stored by reference; the nested plan is not copied.
    this.plan = plan;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public BraintreeSubscription setStatus(String status) {
    this.status = status;
    return this;
  }

  @Override
  public BraintreeSubscription set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeSubscription) super.set(fieldName, value);
  }

  @Override
  public BraintreeSubscription clone() {
    // The cast holds because the superclass clone builds an object of this final runtime class.
    return (BraintreeSubscription) super.clone();
  }

}
