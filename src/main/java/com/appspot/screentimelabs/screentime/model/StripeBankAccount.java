package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for StripeBankAccount.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StripeBankAccount extends com.google.api.client.json.GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountHolderName;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountHolderType;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String bankName;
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
  private Boolean defaultForCurrency;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String fingerprint;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String last4;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String routingNumber;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean validated;
  /**
   * Every field in this class may be null. Callers should check any value before using it,
   * including the Boolean flags.
   */
  public String getAccountHolderName() {
    return accountHolderName;
  }

  public String getAccountHolderType() {
    return accountHolderType;
  }

  public String getBankName() {
    return bankName;
  }

  public String getCountry() {
    return country;
  }

  public String getCurrency() {
    return currency;
  }

  /**
   * Returns a Boolean that can be null. Unboxing it directly to boolean throws
   * NullPointerException.
   */
  public Boolean getDefaultForCurrency() {
    return defaultForCurrency;
  }

  public String getFingerprint() {
    return fingerprint;
  }

  /**
   * Kept as a String, not a number, so leading zeros such as "0042" survive the round trip.
   */
  public String getLast4() {
    return last4;
  }

  /**
   * Kept as a String, so leading zeros are preserved and no arithmetic is implied.
   */
  public String getRoutingNumber() {
    return routingNumber;
  }

  public String getStatus() {
    return status;
  }

  /**
   * This is null when unknown, which is distinct from false.
   */
  public Boolean getValidated() {
    return validated;
  }

  /**
   * No validation is done on any setter. Values are serialized exactly as stored.
   */
  public StripeBankAccount setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
    return this;
  }

  public StripeBankAccount setAccountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
    return this;
  }

  public StripeBankAccount setBankName(String bankName) {
    this.bankName = bankName;
    return this;
  }

  public StripeBankAccount setCountry(String country) {
    this.country = country;
    return this;
  }

  public StripeBankAccount setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  public StripeBankAccount setDefaultForCurrency(Boolean defaultForCurrency) {
    this.defaultForCurrency = defaultForCurrency;
    return this;
  }

  public StripeBankAccount setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

  public StripeBankAccount setLast4(String last4) {
    this.last4 = last4;
    return this;
  }

  public StripeBankAccount setRoutingNumber(String routingNumber) {
    this.routingNumber = routingNumber;
    return this;
  }

  public StripeBankAccount setStatus(String status) {
    this.status = status;
    return this;
  }

  public StripeBankAccount setValidated(Boolean validated) {
    this.validated = validated;
    return this;
  }

  @Override
  public StripeBankAccount set(String fieldName, Object value) {
    // Keeps StripeBankAccount as the return type for chaining.
    return (StripeBankAccount) super.set(fieldName, value);
  }

  @Override
  public StripeBankAccount clone() {
    // Narrowed so callers need no cast.
    return (StripeBankAccount) super.clone();
  }

}
