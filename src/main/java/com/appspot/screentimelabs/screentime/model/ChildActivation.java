package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ChildActivation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class ChildActivation extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activationCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String childName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String code;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long expiresAt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userId;

  /**
   * Narrows the return type for callers; expiresAt is written as a JSON string.
   */
  @Override
  public ChildActivation clone() {
    return (ChildActivation) super.clone();
  }

  /**
   * Returns a boxed Integer, null when absent, so leading zeros a user might type are not kept.
   */
  public Integer getActivationCode() {
    return activationCode;
  }

  /**
   * Null when the JSON had no accountId.
   */
  public String getAccountId() {
    return accountId;
  }

  public String getEmail() {
    return email;
  }

  /**
   * Null when absent; this is a separate field from accountId.
   */
  public String getUserId() {
    return userId;
  }

  /**
   * Chaining override of the generic setter.
   */
  @Override
  public ChildActivation set(String fieldName, Object value) {
    return (ChildActivation) super.set(fieldName, value);
  }

}
