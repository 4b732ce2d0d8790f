package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Location report; long is a Java keyword, so the field is renamed and mapped back with an
 * explicit key.
 */
public final class Location extends com.google.api.client.json.GenericJson {
  /**
   * Float, not Double, so accuracy keeps less precision than lat, long and alt.
   */
  @Key
  private Float acc;
  @Key
  private java.lang.String accountId;
  @Key
  private Double alt;
  @Key
  private java.lang.String deviceId;
  @Key
  private Boolean enabled;
  @Key
  private java.lang.String id;
  @Key
  private Double lat;
  /**
   * Integer code whose meanings are not defined in this class.
   */
  @Key
  private Integer locType;
  /**
   * The explicit key keeps the JSON name long; removing it would make the key long__.
   */
  @Key("long")
  private Double long__;
  /**
   * Sent as a JSON string to keep the full 64-bit value.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long ts;
  @Key
  private java.lang.String userId;
  
  /**
   * @return value or {@code null} for none
   */
  public Float getAcc() {
    return acc;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Double getAlt() {
    return alt;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceId() {
    return deviceId;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getEnabled() {
    return enabled;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    return id;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Double getLat() {
    return lat;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getLocType() {
    return locType;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Double getLong() {
    return long__;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getTs() {
    return ts;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    return userId;
  }
  
  /**
   * @param acc acc or {@code null} for none
   */
  public Location setAcc(Float acc) {
    this.acc = acc;
    return this;
  }
  
  /**
   * @param accountId accountId or {@code null} for none
   */
  public Location setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }
  
  /**
   * @param alt alt or {@code null} for none
   */
  public Location setAlt(Double alt) {
    this.alt = alt;
    return this;
  }
  
  /**
   * @param deviceId deviceId or {@code null} for none
   */
  public Location setDeviceId(java.lang.String deviceId) {
    this.deviceId = deviceId;
    return this;
  }
  
  /**
   * @param enabled enabled or {@code null} for none
   */
  public Location setEnabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }
  
  /**
   * @param id id or {@code null} for none
   */
  public Location setId(java.lang.String id) {
    this.id = id;
    return this;
  }
  
  /**
   * @param lat lat or {@code null} for none
   */
  public Location setLat(Double lat) {
    this.lat = lat;
    return this;
  }
  
  /**
   * @param locType locType or {@code null} for none
   */
  public Location setLocType(Integer locType) {
    this.locType = locType;
    return this;
  }
  
  /**
   * @param long__ long__ or {@code null} for none
   */
  public Location setLong(Double long__) {
    this.long__ = long__;
    return this;
  }
  
  /**
   * @param ts ts or {@code null} for none
   */
  public Location setTs(Long ts) {
    this.ts = ts;
    return this;
  }
  
  /**
   * @param userId userId or {@code null} for none
   */
  public Location setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public Location set(String fieldName, Object value) {
    return (Location) super.set(fieldName, value);
  }
  
  @Override
  public Location clone() {
    return (Location) super.clone();
  }
  
}
