package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Message record; sender, recipient and type are free strings with no checks here.
 */
public final class MobileMessage extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String accountId;
  @Key
  private java.lang.String deviceId;
  @Key
  private java.lang.String id;
  @Key
  private java.lang.String message;
  @Key
  private java.lang.String recipient;
  @Key
  private java.lang.String sender;
  /**
   * Boolean, so null (unknown) is distinct from false.
   */
  @Key
  private Boolean sent;
  /**
   * Sent as a JSON string to keep all 64 bits.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long timestamp;
  /**
   * Free text; no enum limits its values.
   */
  @Key
  private java.lang.String type;
  @Key
  private java.lang.String userId;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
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
  public java.lang.String getId() {
    return id;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMessage() {
    return message;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRecipient() {
    return recipient;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSender() {
    return sender;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getSent() {
    return sent;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getTimestamp() {
    return timestamp;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getType() {
    return type;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    return userId;
  }
  
  /**
   * @param accountId accountId or {@code null} for none
   */
  public MobileMessage setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }
  
  /**
   * @param deviceId deviceId or {@code null} for none
   */
  public MobileMessage setDeviceId(java.lang.String deviceId) {
    this.deviceId = deviceId;
    return this;
  }
  
  /**
   * @param id id or {@code null} for none
   */
  public MobileMessage setId(java.lang.String id) {
    this.id = id;
    return this;
  }
  
  /**
   * @param message message or {@code null} for none
   */
  public MobileMessage setMessage(java.lang.String message) {
    this.message = message;
    return this;
  }
  
  /**
   * @param recipient recipient or {@code null} for none
   */
  public MobileMessage setRecipient(java.lang.String recipient) {
    this.recipient = recipient;
    return this;
  }
  
  /**
   * @param sender sender or {@code null} for none
   */
  public MobileMessage setSender(java.lang.String sender) {
    this.sender = sender;
    return this;
  }
  
  /**
   * @param sent sent or {@code null} for none
   */
  public MobileMessage setSent(Boolean sent) {
    this.sent = sent;
    return this;
  }
  
  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public MobileMessage setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }
  
  /**
   * @param type type or {@code null} for none
   */
  public MobileMessage setType(java.lang.String type) {
    this.type = type;
    return this;
  }
  
  /**
   * @param userId userId or {@code null} for none
   */
  public MobileMessage setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public MobileMessage set(String fieldName, Object value) {
    return (MobileMessage) super.set(fieldName, value);
  }
  
  /**
   * Cast holds because the parent's clone keeps the runtime class.
   */
  @Override
  public MobileMessage clone() {
    return (MobileMessage) super.clone();
  }
  
}
