package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Response holding a count; null means the key was absent, not zero.
 */
public final class LogResponse extends com.google.api.client.json.GenericJson {
  /**
   * Integer count; no lower bound is checked here.
   */
  @Key
  private Integer inserted;
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getInserted() {
    return inserted;
  }
  
  /**
   * @param inserted inserted or {@code null} for none
   */
  public LogResponse setInserted(Integer inserted) {
    this.inserted = inserted;
    return this;
  }
  
  @Override
  public LogResponse set(String fieldName, Object value) {
    return (LogResponse) super.set(fieldName, value);
  }
  
  @Override
  public LogResponse clone() {
    return (LogResponse) super.clone();
  }
  
}
