package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Title and detail text for a notification; either may be null.
 */
public final class NotificationMessage extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String detail;
  @Key
  private java.lang.String title;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDetail() {
    return detail;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    return title;
  }
  
  /**
   * @param detail detail or {@code null} for none
   */
  public NotificationMessage setDetail(java.lang.String detail) {
    this.detail = detail;
    return this;
  }
  
  /**
   * @param title title or {@code null} for none
   */
  public NotificationMessage setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public NotificationMessage set(String fieldName, Object value) {
    return (NotificationMessage) super.set(fieldName, value);
  }
  
  @Override
  public NotificationMessage clone() {
    return (NotificationMessage) super.clone();
  }
  
}
