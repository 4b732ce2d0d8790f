package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/** 
 * A braintree paypal invoice.
 *
 *
 */
public final class BraintreeInvoice extends com.google.api.client.json.GenericJson {

  /** 
   * The "amount" value.
   */
  @Key
  private BigDecimal amount;

  /** 
   * The "createdAt" value.
   */
  @Key
  @JsonString
  private Long createdAt;

  /** 
   * The "currency" value.
   */
  @Key
  private String currency;

  /** 
   * The "id" value.
   */
  @Key
  private String id;

  /** 
   * The "status" value.
   */
  @Key
  private String status;

  /** 
   * The "subscriptionId" value.
   */
  @Key
  private String subscriptionId;

  /** 
   * The "type" value.
   */
  @Key
  private String type;

  /**
   * @return value or {@code null} for none
   */
  public BigDecimal getAmount() {
    // Amount uses this package's BigDecimal model, which holds only a scale, not
    // java.math.BigDecimal.
    return amount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCreatedAt() {
    // Quoted JSON string on the wire because of @JsonString, parsed to a Long; null when absent.
    return createdAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrency() {
    // Currency is kept apart from amount; this class never pairs or checks the two.
    return currency;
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
  public String getStatus() {
    // Free-form string; this class checks no set of status values.
    return status;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSubscriptionId() {
    return subscriptionId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param amount amount or {@code null} for none
   */
  public BraintreeInvoice setAmount(BigDecimal amount) {
    this.amount = amount;
    return this;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public BraintreeInvoice setCreatedAt(Long createdAt) {
    // Written back out as a quoted string because of @JsonString.
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public BraintreeInvoice setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public BraintreeInvoice setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public BraintreeInvoice setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * @param subscriptionId subscriptionId or {@code null} for none
   */
  public BraintreeInvoice setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
    return this;
  }

  /**
   * @param type type or {@code null} for none
   */
  public BraintreeInvoice setType(String type) {
    this.type = type;
    return this;
  }

  @Override
  public BraintreeInvoice set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeInvoice) super.set(fieldName, value);
  }

  @Override
  public BraintreeInvoice clone() {
    // The cast holds because the superclass clone builds an object of this final runtime class.
    return (BraintreeInvoice) super.clone();
  }

}
