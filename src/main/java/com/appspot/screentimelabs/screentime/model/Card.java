package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Card.
 */
@SuppressWarnings("javadoc")
public final class Card extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String account;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressCity;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressCountry;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressLine1;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressLine1Check;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressLine2;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressState;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressZip;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String addressZipCheck;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String brand;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String country;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String currency;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String customer;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String cvcCheck;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean defaultForCurrency;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String dynamicLast4;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer expMonth;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer expYear;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String fingerprint;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String funding;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String instanceURL;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String last4;

  /**
   * Value may be {@code null}.
   */
  @Key
  private JsonMap metadata;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * Value may be {@code null}.
   */
  @Key("object")
  private String object__;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String recipient;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String tokenizationMethod;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String type;

  /**
   * @return value or {@code null} for none
   */
  public String getAccount() {
    // Fields are plain strings as received. No format or length is checked here, so last4 and
    // expMonth hold whatever the server sent.
    return account;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressCity() {
    return addressCity;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressCountry() {
    return addressCountry;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressLine1() {
    return addressLine1;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressLine1Check() {
    return addressLine1Check;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressLine2() {
    return addressLine2;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressState() {
    return addressState;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressZip() {
    return addressZip;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddressZipCheck() {
    return addressZipCheck;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBrand() {
    return brand;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountry() {
    return country;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCustomer() {
    return customer;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCvcCheck() {
    return cvcCheck;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDefaultForCurrency() {
    // Boolean null means the value was not sent, which is distinct from false.
    return defaultForCurrency;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDynamicLast4() {
    return dynamicLast4;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getExpMonth() {
    // expMonth and expYear are independent Integers. Nothing here ties them together or checks
    // their ranges.
    return expMonth;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getExpYear() {
    return expYear;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFingerprint() {
    return fingerprint;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFunding() {
    return funding;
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
  public String getInstanceURL() {
    return instanceURL;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLast4() {
    return last4;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getMetadata() {
    // Metadata is a JsonMap of free-form keys. It is null when absent, not an empty map.
    return metadata;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getObject() {
    // The Java field is named object__ because the JSON key "object" maps to it through
    // @Key("object"). Renaming the field is safe, but changing the annotation changes the wire
    // name.
    return object__;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRecipient() {
    return recipient;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    return status;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTokenizationMethod() {
    return tokenizationMethod;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param account account or {@code null} for none
   */
  public Card setAccount(String account) {
    this.account = account;
    return this;
  }

  /**
   * @param addressCity addressCity or {@code null} for none
   */
  public Card setAddressCity(String addressCity) {
    this.addressCity = addressCity;
    return this;
  }

  /**
   * @param addressCountry addressCountry or {@code null} for none
   */
  public Card setAddressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
    return this;
  }

  /**
   * @param addressLine1 addressLine1 or {@code null} for none
   */
  public Card setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
    return this;
  }

  /**
   * @param addressLine1Check addressLine1Check or {@code null} for none
   */
  public Card setAddressLine1Check(String addressLine1Check) {
    this.addressLine1Check = addressLine1Check;
    return this;
  }

  /**
   * @param addressLine2 addressLine2 or {@code null} for none
   */
  public Card setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
    return this;
  }

  /**
   * @param addressState addressState or {@code null} for none
   */
  public Card setAddressState(String addressState) {
    this.addressState = addressState;
    return this;
  }

  /**
   * @param addressZip addressZip or {@code null} for none
   */
  public Card setAddressZip(String addressZip) {
    this.addressZip = addressZip;
    return this;
  }

  /**
   * @param addressZipCheck addressZipCheck or {@code null} for none
   */
  public Card setAddressZipCheck(String addressZipCheck) {
    this.addressZipCheck = addressZipCheck;
    return this;
  }

  /**
   * @param brand brand or {@code null} for none
   */
  public Card setBrand(String brand) {
    this.brand = brand;
    return this;
  }

  /**
   * @param country country or {@code null} for none
   */
  public Card setCountry(String country) {
    this.country = country;
    return this;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public Card setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @param customer customer or {@code null} for none
   */
  public Card setCustomer(String customer) {
    this.customer = customer;
    return this;
  }

  /**
   * @param cvcCheck cvcCheck or {@code null} for none
   */
  public Card setCvcCheck(String cvcCheck) {
    this.cvcCheck = cvcCheck;
    return this;
  }

  /**
   * @param defaultForCurrency defaultForCurrency or {@code null} for none
   */
  public Card setDefaultForCurrency(Boolean defaultForCurrency) {
    this.defaultForCurrency = defaultForCurrency;
    return this;
  }

  /**
   * @param dynamicLast4 dynamicLast4 or {@code null} for none
   */
  public Card setDynamicLast4(String dynamicLast4) {
    this.dynamicLast4 = dynamicLast4;
    return this;
  }

  /**
   * @param expMonth expMonth or {@code null} for none
   */
  public Card setExpMonth(Integer expMonth) {
    this.expMonth = expMonth;
    return this;
  }

  /**
   * @param expYear expYear or {@code null} for none
   */
  public Card setExpYear(Integer expYear) {
    this.expYear = expYear;
    return this;
  }

  /**
   * @param fingerprint fingerprint or {@code null} for none
   */
  public Card setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

  /**
   * @param funding funding or {@code null} for none
   */
  public Card setFunding(String funding) {
    this.funding = funding;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Card setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param instanceURL instanceURL or {@code null} for none
   */
  public Card setInstanceURL(String instanceURL) {
    this.instanceURL = instanceURL;
    return this;
  }

  /**
   * @param last4 last4 or {@code null} for none
   */
  public Card setLast4(String last4) {
    this.last4 = last4;
    return this;
  }

  /**
   * @param metadata metadata or {@code null} for none
   */
  public Card setMetadata(JsonMap metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Card setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @param object__ object or {@code null} for none
   */
  public Card setObject(String object__) {
    // Writes the JSON key "object", not "object__".
    this.object__ = object__;
    return this;
  }

  /**
   * @param recipient recipient or {@code null} for none
   */
  public Card setRecipient(String recipient) {
    this.recipient = recipient;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public Card setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * @param tokenizationMethod tokenizationMethod or {@code null} for none
   */
  public Card setTokenizationMethod(String tokenizationMethod) {
    this.tokenizationMethod = tokenizationMethod;
    return this;
  }

  /**
   * @param type type or {@code null} for none
   */
  public Card setType(String type) {
    this.type = type;
    return this;
  }

  @Override
  public Card set(String fieldName, Object value) {
    // Narrows the inherited result to Card for chaining.
    return (Card) super.set(fieldName, value);
  }

  @Override
  public Card clone() {
    // Returns a Card because the superclass clone keeps the runtime class.
    return (Card) super.clone();
  }

}
