package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * One usage event; event is free text and no set of values is enforced.
 */
public final class JsonUsageEvent extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String event;
  /**
   * The timestamp travels as a JSON string so the 64-bit value stays exact.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long timestamp;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEvent() {
    return event;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getTimestamp() {
    return timestamp;
  }
  
  /**
   * @param event event or {@code null} for none
   */
  public JsonUsageEvent setEvent(java.lang.String event) {
    this.event = event;
    return this;
  }
  
  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public JsonUsageEvent setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }
  
  @Override
  public JsonUsageEvent set(String fieldName, Object value) {
    return (JsonUsageEvent) super.set(fieldName, value);
  }
  
  @Override
  public JsonUsageEvent clone() {
    return (JsonUsageEvent) super.clone();
  }
  
}
