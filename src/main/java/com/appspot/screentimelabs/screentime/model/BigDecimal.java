package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * Data type for Decimal
 *
 *
 */
public final class BigDecimal extends com.google.api.client.json.GenericJson {

  /** 
   * The "scale" value.
   */
  @Key
  private Integer scale;

  /**
   * @return value or {@code null} for none
   */
  public Integer getScale() {
    // This model type carries only a scale, not an unscaled value, so it cannot rebuild a
    // java.math.BigDecimal by itself.
    return scale;
  }

  /**
   * @param scale scale or {@code null} for none
   */
  public BigDecimal setScale(Integer scale) {
    this.scale = scale;
    return this;
  }

  @Override
  public BigDecimal set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BigDecimal) super.set(fieldName, value);
  }

  @Override
  public BigDecimal clone() {
    return (BigDecimal) super.clone();
  }

}
