package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Describes when the next contact is scheduled and why.
 */
public final class NextPhoneHome extends com.google.api.client.json.GenericJson {
  /**
   * eta is sent as a JSON string so the 64-bit value stays exact.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long eta;
  @Key
  private java.lang.String reason;
  /**
   * Free string; no format is checked here.
   */
  @Key
  private java.lang.String taskName;
  
  /**
   * @return value or {@code null} for none
   */
  public Long getEta() {
    return eta;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getReason() {
    return reason;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTaskName() {
    return taskName;
  }
  
  /**
   * @param eta eta or {@code null} for none
   */
  public NextPhoneHome setEta(Long eta) {
    this.eta = eta;
    return this;
  }
  
  /**
   * @param reason reason or {@code null} for none
   */
  public NextPhoneHome setReason(java.lang.String reason) {
    this.reason = reason;
    return this;
  }
  
  /**
   * @param taskName taskName or {@code null} for none
   */
  public NextPhoneHome setTaskName(java.lang.String taskName) {
    this.taskName = taskName;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public NextPhoneHome set(String fieldName, Object value) {
    return (NextPhoneHome) super.set(fieldName, value);
  }
  
  @Override
  public NextPhoneHome clone() {
    return (NextPhoneHome) super.clone();
  }
  
}
