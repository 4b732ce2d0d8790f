package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * A braintree subscription plan.
 *
 *
 */
public final class BraintreePlan extends com.google.api.client.json.GenericJson {

  /** 
   * The "currencyIsoCode" value.
   */
  @Key
  private String currencyIsoCode;

  /** 
   * The "description" value.
   */
  @Key
  private String description;

  /** 
   * The "id" value.
   */
  @Key
  private String id;

  /** 
   * The "merchantId" value.
   */
  @Key
  private String merchantId;

  /** 
   * The "name" value.
   */
  @Key
  private String name;

  /** 
   * The "price" value.
   */
  @Key
  private BigDecimal price;

  /**
   * @return value or {@code null} for none
   */
  public String getCurrencyIsoCode() {
    // A plain string; nothing here checks it against ISO currency codes.
    return currencyIsoCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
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
  public String getMerchantId() {
    return merchantId;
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
  public BigDecimal getPrice() {
    // Same package BigDecimal model as in invoices, holding only a scale field.
    return price;
  }

  /**
   * @param currencyIsoCode currencyIsoCode or {@code null} for none
   */
  public BraintreePlan setCurrencyIsoCode(String currencyIsoCode) {
    this.currencyIsoCode = currencyIsoCode;
    return this;
  }

  /**
   * @param description description or {@code null} for none
   */
  public BraintreePlan setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public BraintreePlan setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param merchantId merchantId or {@code null} for none
   */
  public BraintreePlan setMerchantId(String merchantId) {
    this.merchantId = merchantId;
    return this;
  }

  /**
   * @param name name or {@code null} for none
   */
  public BraintreePlan setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @param price price or {@code null} for none
   */
  public BraintreePlan setPrice(BigDecimal price) {
    // Stored by reference; changes to the passed object show up here.
    this.price = price;
    return this;
  }

  @Override
  public BraintreePlan set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BraintreePlan) super.set(fieldName, value);
  }

  @Override
  public BraintreePlan clone() {
    // The cast holds because the superclass clone builds an object of this final runtime class.
    return (BraintreePlan) super.clone();
  }

}
