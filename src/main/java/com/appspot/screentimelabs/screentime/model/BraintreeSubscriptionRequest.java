package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * Represents a subscription request to be sent to the server.
 *
 *
 */
public final class BraintreeSubscriptionRequest extends com.google.api.client.json.GenericJson {

  /** 
   * The "countryIsoCode" value.
   */
  @Key
  private String countryIsoCode;

  /** 
   * The "paymentMethodNonce" value.
   */
  @Key
  private String paymentMethodNonce;

  /** 
   * The "paymentMethodToken" value.
   */
  @Key
  private String paymentMethodToken;

  /** 
   * The "plan" value.
   */
  @Key
  private String plan;

  /**
   * @return value or {@code null} for none
   */
  public String getCountryIsoCode() {
    return countryIsoCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPaymentMethodNonce() {
    // Nonce and token are separate fields; this class does not require either one or forbid
    // setting both.
    return paymentMethodNonce;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPaymentMethodToken() {
    return paymentMethodToken;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPlan() {
    // The plan here is a plain string, unlike the BraintreePlan object in BraintreeSubscription.
    return plan;
  }

  /**
   * @param countryIsoCode countryIsoCode or {@code null} for none
   */
  public BraintreeSubscriptionRequest setCountryIsoCode(String countryIsoCode) {
    this.countryIsoCode = countryIsoCode;
    return this;
  }

  /**
   * @param paymentMethodNonce paymentMethodNonce or {@code null} for none
   */
  public BraintreeSubscriptionRequest setPaymentMethodNonce(String paymentMethodNonce) {
    this.paymentMethodNonce = paymentMethodNonce;
    return this;
  }

  /**
   * @param paymentMethodToken paymentMethodToken or {@code null} for none
   */
  public BraintreeSubscriptionRequest setPaymentMethodToken(String paymentMethodToken) {
    this.paymentMethodToken = paymentMethodToken;
    return this;
  }

  /**
   * @param plan plan or {@code null} for none
   */
  public BraintreeSubscriptionRequest setPlan(String plan) {
    // Any string, including null, is accepted without checking.
    this.plan = plan;
    return this;
  }

  @Override
  public BraintreeSubscriptionRequest set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreeSubscriptionRequest) super.set(fieldName, value);
  }

  @Override
  public BraintreeSubscriptionRequest clone() {
    return (BraintreeSubscriptionRequest) super.clone();
  }

}
