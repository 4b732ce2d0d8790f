package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * Braintree credit card
 *
 *
 */
public final class BraintreeCreditCard extends com.google.api.client.json.GenericJson {

  /** 
   * The "cardType" value.
   */
  @Key
  private String cardType;

  /** 
   * The "cardholderName" value.
   */
  @Key
  private String cardholderName;

  /** 
   * The "countryName" value.
   */
  @Key
  private String countryName;

  /** 
   * The "countryOfIssuance" value.
   */
  @Key
  private String countryOfIssuance;

  /** 
   * The "createdAt" value.
   */
  @Key
  private Calendar createdAt;

  /** 
   * The "customerId" value.
   */
  @Key
  private String customerId;

  /** 
   * The "expirationMonth" value.
   */
  @Key
  private String expirationMonth;

  /** 
   * The "expirationYear" value.
   */
  @Key
  private String expirationYear;

  /** 
   * The "extendedAddress" value.
   */
  @Key
  private String extendedAddress;

  /** 
   * The "firstName" value.
   */
  @Key
  private String firstName;

  /** 
   * The "issuingBank" value.
   */
  @Key
  private String issuingBank;

  /** 
   * The "last4" value.
   */
  @Key
  private String last4;

  /** 
   * The "lastName" value.
   */
  @Key
  private String lastName;

  /** 
   * The "locality" value.
   */
  @Key
  private String locality;

  /** 
   * The "postalCode" value.
   */
  @Key
  private String postalCode;

  /** 
   * The "region" value.
   */
  @Key
  private String region;

  /** 
   * The "streetAddress" value.
   */
  @Key
  private String streetAddress;

  /** 
   * The "token" value.
   */
  @Key
  private String token;

  /** 
   * The "uniqueNumberIdentifier" value.
   */
  @Key
  private String uniqueNumberIdentifier;

  /** 
   * The "updatedAt" value.
   */
  @Key
  private Calendar updatedAt;

  /**
   * @return value or {@code null} for none
   */
  public String getCardType() {
    // Every getter here returns the field as received, or null when the key was absent; nothing is
    // derived or checked.
    return cardType;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCardholderName() {
    return cardholderName;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountryName() {
    return countryName;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountryOfIssuance() {
    return countryOfIssuance;
  }

  /**
   * @return value or {@code null} for none
   */
  public Calendar getCreatedAt() {
    // Calendar is another type from this model package, not java.util.Calendar, since no import
    // brings the JDK class in.
    return createdAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCustomerId() {
    return customerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getExpirationMonth() {
    // Month and year are kept as strings, so leading zeros such as "07" survive and nothing checks
    // their range.
    return expirationMonth;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getExpirationYear() {
    return expirationYear;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getExtendedAddress() {
    return extendedAddress;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIssuingBank() {
    return issuingBank;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLast4() {
    // Kept as a string so leading zeros stay; "0042" would lose them as a number.
    return last4;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLocality() {
    return locality;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPostalCode() {
    return postalCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRegion() {
    return region;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStreetAddress() {
    return streetAddress;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getToken() {
    return token;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUniqueNumberIdentifier() {
    // Returned as received; this class gives it no format.
    return uniqueNumberIdentifier;
  }

  /**
   * @return value or {@code null} for none
   */
  public Calendar getUpdatedAt() {
    // Same model Calendar type as createdAt; null when absent.
    return updatedAt;
  }

  /**
   * @param cardType cardType or {@code null} for none
   */
  public BraintreeCreditCard setCardType(String cardType) {
    this.cardType = cardType;
    return this;
  }

  /**
   * @param cardholderName cardholderName or {@code null} for none
   */
  public BraintreeCreditCard setCardholderName(String cardholderName) {
    this.cardholderName = cardholderName;
    return this;
  }

  /**
   * @param countryName countryName or {@code null} for none
   */
  public BraintreeCreditCard setCountryName(String countryName) {
    this.countryName = countryName;
    return this;
  }

  /**
   * @param countryOfIssuance countryOfIssuance or {@code null} for none
   */
  public BraintreeCreditCard setCountryOfIssuance(String countryOfIssuance) {
    this.countryOfIssuance = countryOfIssuance;
    return this;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public BraintreeCreditCard setCreatedAt(Calendar createdAt) {
    // The Calendar is stored by reference, not copied, so later changes to it also change this
    // card.
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @param customerId customerId or {@code null} for none
   */
  public BraintreeCreditCard setCustomerId(String customerId) {
    this.customerId = customerId;
    return this;
  }

  /**
   * @param expirationMonth expirationMonth or {@code null} for none
   */
  public BraintreeCreditCard setExpirationMonth(String expirationMonth) {
    this.expirationMonth = expirationMonth;
    return this;
  }

  /**
   * @param expirationYear expirationYear or {@code null} for none
   */
  public BraintreeCreditCard setExpirationYear(String expirationYear) {
    this.expirationYear = expirationYear;
    return this;
  }

  /**
   * @param extendedAddress extendedAddress or {@code null} for none
   */
  public BraintreeCreditCard setExtendedAddress(String extendedAddress) {
    this.extendedAddress = extendedAddress;
    return this;
  }

  /**
   * @param firstName firstName or {@code null} for none
   */
  public BraintreeCreditCard setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * @param issuingBank issuingBank or {@code null} for none
   */
  public BraintreeCreditCard setIssuingBank(String issuingBank) {
    this.issuingBank = issuingBank;
    return this;
  }

  /**
   * @param last4 last4 or {@code null} for none
   */
  public BraintreeCreditCard setLast4(String last4) {
    // No length or digit check is made; any string, including null, is accepted.
    this.last4 = last4;
    return this;
  }

  /**
   * @param lastName lastName or {@code null} for none
   */
  public BraintreeCreditCard setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /**
   * @param locality locality or {@code null} for none
   */
  public BraintreeCreditCard setLocality(String locality) {
    this.locality = locality;
    return this;
  }

  /**
   * @param postalCode postalCode or {@code null} for none
   */
  public BraintreeCreditCard setPostalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  /**
   * @param region region or {@code null} for none
   */
  public BraintreeCreditCard setRegion(String region) {
    this.region = region;
    return this;
  }

  /**
   * @param streetAddress streetAddress or {@code null} for none
   */
  public BraintreeCreditCard setStreetAddress(String streetAddress) {
    this.streetAddress = streetAddress;
    return this;
  }

  /**
   * @param token token or {@code null} for none
   */
  public BraintreeCreditCard setToken(String token) {
    this.token = token;
    return this;
  }

  /**
   * @param uniqueNumberIdentifier uniqueNumberIdentifier or {@code null} for none
   */
  public BraintreeCreditCard setUniqueNumberIdentifier(String uniqueNumberIdentifier) {
    this.uniqueNumberIdentifier = uniqueNumberIdentifier;
    return this;
  }

  /**
   * @param updatedAt updatedAt or {@code null} for none
   */
  public BraintreeCreditCard setUpdatedAt(Calendar updatedAt) {
    // Stored by reference like createdAt; null clears it.
    this.updatedAt = updatedAt;
    return this;
  }

  @Override
  public BraintreeCreditCard set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance, keeping calls chained
    // on this type.
    return (BraintreeCreditCard) super.set(fieldName, value);
  }

  @Override
  public BraintreeCreditCard clone() {
    // The cast holds because the superclass clone builds an object of this final runtime class.
    return (BraintreeCreditCard) super.clone();
  }

}
