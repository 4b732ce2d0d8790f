package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Currency.
 */
@SuppressWarnings("javadoc")
public final class Currency extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String currencyCode;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer defaultFractionDigits;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String displayName;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer numericCode;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String symbol;

  /**
   * @return value or {@code null} for none
   */
  public String getCurrencyCode() {
    // No format check is made, so the string is stored as received.
    return currencyCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDefaultFractionDigits() {
    // Integer null means the value was not sent, not zero digits.
    return defaultFractionDigits;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNumericCode() {
    // numericCode is a plain JSON number, unlike the @JsonString longs in other models.
    return numericCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSymbol() {
    return symbol;
  }

  /**
   * @param currencyCode currencyCode or {@code null} for none
   */
  public Currency setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
    return this;
  }

  /**
   * @param defaultFractionDigits defaultFractionDigits or {@code null} for none
   */
  public Currency setDefaultFractionDigits(Integer defaultFractionDigits) {
    this.defaultFractionDigits = defaultFractionDigits;
    return this;
  }

  /**
   * @param displayName displayName or {@code null} for none
   */
  public Currency setDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  /**
   * @param numericCode numericCode or {@code null} for none
   */
  public Currency setNumericCode(Integer numericCode) {
    this.numericCode = numericCode;
    return this;
  }

  /**
   * @param symbol symbol or {@code null} for none
   */
  public Currency setSymbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

  @Override
  public Currency set(String fieldName, Object value) {
    // Narrows the result to Currency for chaining.
    return (Currency) super.set(fieldName, value);
  }

  @Override
  public Currency clone() {
    // The cast holds because the superclass clone keeps the runtime class.
    return (Currency) super.clone();
  }

}
