package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for PairingCode.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class PairingCode extends GenericJson {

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
  @Key
  @JsonString
  private Long expiresAt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
  }

  /**
   * @param accountId accountId or {@code null} for none
   */
  public PairingCode setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActivationCode() {
    // activationCode is an Integer while code is a String; they are separate JSON keys and are
    // parsed independently.
    return activationCode;
  }

  /**
   * @param activationCode activationCode or {@code null} for none
   */
  public PairingCode setActivationCode(java.lang.Integer activationCode) {
    this.activationCode = activationCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getChildName() {
    return childName;
  }

  /**
   * @param childName childName or {@code null} for none
   */
  public PairingCode setChildName(java.lang.String childName) {
    this.childName = childName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public PairingCode setCode(java.lang.String code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public PairingCode setEmail(java.lang.String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getExpiresAt() {
    // @JsonString makes this Long travel as a quoted JSON string, so a 64-bit value is not cut
    // down by parsers that read numbers as doubles.
    return expiresAt;
  }

  /**
   * @param expiresAt expiresAt or {@code null} for none
   */
  public PairingCode setExpiresAt(java.lang.Long expiresAt) {
    // The value is written back out as a JSON string because of @JsonString; a bare JSON number
    // under this key may fail to parse.
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public PairingCode setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the PairingCode type.
   */
  @Override
  public PairingCode set(String fieldName, Object value) {
    return (PairingCode) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and PairingCode is final.
   */
  @Override
  public PairingCode clone() {
    return (PairingCode) super.clone();
  }

}
