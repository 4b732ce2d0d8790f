package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for StripeCard.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StripeCard extends com.google.api.client.json.GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressCity;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressCountry;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressLine1;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressLine1Check;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressLine2;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressState;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressZip;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String addressZipCheck;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String brand;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String country;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String currency;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String cvcCheck;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean defaultForCurrency;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String dynamicLast4;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer expMonth;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer expYear;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String fingerprint;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String funding;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String last4;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String recipient;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String tokenizationMethod;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;
  /**
   * All fields may be null, so every getter may return null.
   */
  public String getAddressCity() {
    return addressCity;
  }

  public String getAddressCountry() {
    return addressCountry;
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  /**
   * The check fields are free-form strings. This class puts no fixed set of values on them.
   */
  public String getAddressLine1Check() {
    return addressLine1Check;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getAddressState() {
    return addressState;
  }

  public String getAddressZip() {
    return addressZip;
  }

  public String getAddressZipCheck() {
    return addressZipCheck;
  }

  public String getBrand() {
    return brand;
  }

  public String getCountry() {
    return country;
  }

  public String getCurrency() {
    return currency;
  }

  public String getCvcCheck() {
    return cvcCheck;
  }

  public Boolean getDefaultForCurrency() {
    return defaultForCurrency;
  }

  /**
   * A separate field from last4. The two are set independently and need not match.
   */
  public String getDynamicLast4() {
    return dynamicLast4;
  }

  /**
   * Boxed Integer, so a month or year that was not sent is null. Unboxing it without a check
   * throws NullPointerException.
   */
  public Integer getExpMonth() {
    return expMonth;
  }

  /**
   * The value is stored as sent, with no check on range or on the number of digits.
   */
  public Integer getExpYear() {
    return expYear;
  }

  public String getFingerprint() {
    return fingerprint;
  }

  public String getFunding() {
    return funding;
  }

  /**
   * A String, so leading zeros such as "0005" are kept.
   */
  public String getLast4() {
    return last4;
  }

  public String getName() {
    return name;
  }

  public String getRecipient() {
    return recipient;
  }

  public String getStatus() {
    return status;
  }

  public String getTokenizationMethod() {
    return tokenizationMethod;
  }

  public String getType() {
    return type;
  }

  public StripeCard setAddressCity(String addressCity) {
    this.addressCity = addressCity;
    return this;
  }

  public StripeCard setAddressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
    return this;
  }

  public StripeCard setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
    return this;
  }

  public StripeCard setAddressLine1Check(String addressLine1Check) {
    this.addressLine1Check = addressLine1Check;
    return this;
  }

  public StripeCard setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
    return this;
  }

  public StripeCard setAddressState(String addressState) {
    this.addressState = addressState;
    return this;
  }

  public StripeCard setAddressZip(String addressZip) {
    this.addressZip = addressZip;
    return this;
  }

  public StripeCard setAddressZipCheck(String addressZipCheck) {
    this.addressZipCheck = addressZipCheck;
    return this;
  }

  public StripeCard setBrand(String brand) {
    this.brand = brand;
    return this;
  }

  public StripeCard setCountry(String country) {
    this.country = country;
    return this;
  }

  public StripeCard setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  public StripeCard setCvcCheck(String cvcCheck) {
    this.cvcCheck = cvcCheck;
    return this;
  }

  public StripeCard setDefaultForCurrency(Boolean defaultForCurrency) {
    this.defaultForCurrency = defaultForCurrency;
    return this;
  }

  public StripeCard setDynamicLast4(String dynamicLast4) {
    this.dynamicLast4 = dynamicLast4;
    return this;
  }

  /**
   * No range check is made, so values outside 1 to 12 are accepted and serialized as given.
   */
  public StripeCard setExpMonth(Integer expMonth) {
    this.expMonth = expMonth;
    return this;
  }

  public StripeCard setExpYear(Integer expYear) {
    this.expYear = expYear;
    return this;
  }

  public StripeCard setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

  public StripeCard setFunding(String funding) {
    this.funding = funding;
    return this;
  }

  public StripeCard setLast4(String last4) {
    this.last4 = last4;
    return this;
  }

  public StripeCard setName(String name) {
    this.name = name;
    return this;
  }

  public StripeCard setRecipient(String recipient) {
    this.recipient = recipient;
    return this;
  }

  public StripeCard setStatus(String status) {
    this.status = status;
    return this;
  }

  public StripeCard setTokenizationMethod(String tokenizationMethod) {
    this.tokenizationMethod = tokenizationMethod;
    return this;
  }

  public StripeCard setType(String type) {
    this.type = type;
    return this;
  }

  @Override
  public StripeCard set(String fieldName, Object value) {
    // Keeps StripeCard as the return type for chaining.
    return (StripeCard) super.set(fieldName, value);
  }

  @Override
  public StripeCard clone() {
    // Narrowed so callers need no cast.
    return (StripeCard) super.clone();
  }

}
