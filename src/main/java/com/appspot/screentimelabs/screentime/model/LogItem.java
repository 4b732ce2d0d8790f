package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * One log entry; it carries two separate times, so the two clocks can differ.
 */
public final class LogItem extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String level;
  /**
   * Sent as a JSON string so the 64-bit value is not rounded.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long localTime;
  @Key
  private java.lang.String msg;
  /**
   * Free-form text; no length limit is set here.
   */
  @Key
  private java.lang.String stack;
  /**
   * Second timestamp, also sent as a JSON string; it is kept apart from localTime and never
   * derived from it here.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long stlTime;
  @Key
  private java.lang.String tag;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getLevel() {
    return level;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getLocalTime() {
    return localTime;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMsg() {
    return msg;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStack() {
    return stack;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getStlTime() {
    return stlTime;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTag() {
    return tag;
  }
  
  /**
   * @param level level or {@code null} for none
   */
  public LogItem setLevel(java.lang.String level) {
    this.level = level;
    return this;
  }
  
  /**
   * @param localTime localTime or {@code null} for none
   */
  public LogItem setLocalTime(Long localTime) {
    this.localTime = localTime;
    return this;
  }
  
  /**
   * @param msg msg or {@code null} for none
   */
  public LogItem setMsg(java.lang.String msg) {
    this.msg = msg;
    return this;
  }
  
  /**
   * @param stack stack or {@code null} for none
   */
  public LogItem setStack(java.lang.String stack) {
    this.stack = stack;
    return this;
  }
  
  /**
   * @param stlTime stlTime or {@code null} for none
   */
  public LogItem setStlTime(Long stlTime) {
    this.stlTime = stlTime;
    return this;
  }
  
  /**
   * @param tag tag or {@code null} for none
   */
  public LogItem setTag(java.lang.String tag) {
    this.tag = tag;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public LogItem set(String fieldName, Object value) {
    return (LogItem) super.set(fieldName, value);
  }
  
  @Override
  public LogItem clone() {
    return (LogItem) super.clone();
  }
  
}
