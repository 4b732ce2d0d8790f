package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ITunesSubscription.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class ITunesSubscription extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String appStoreReceipt;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long cancelledAt;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long createdAt;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long expiresAt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String productId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppStoreReceipt() {
    return appStoreReceipt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCancelledAt() {
    // Null when absent; the value is read from a JSON string because of {@code @JsonString}.
    return cancelledAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCreatedAt() {
    // Like the other Long timestamps in this class, the value is carried as a JSON string.
    return createdAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getExpiresAt() {
    return expiresAt;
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
  public java.lang.String getProductId() {
    return productId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStatus() {
    // A free-form String; this class does not restrict its values.
    return status;
  }

  /**
   * @param accountId accountId or {@code null} for none
   */
  public ITunesSubscription setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * @param appStoreReceipt appStoreReceipt or {@code null} for none
   */
  public ITunesSubscription setAppStoreReceipt(java.lang.String appStoreReceipt) {
    this.appStoreReceipt = appStoreReceipt;
    return this;
  }

  /**
   * @param cancelledAt cancelledAt or {@code null} for none
   */
  public ITunesSubscription setCancelledAt(Long cancelledAt) {
    // Null clears the field; a value such as 1500 is written as "1500".
    this.cancelledAt = cancelledAt;
    return this;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public ITunesSubscription setCreatedAt(Long createdAt) {
    // Serialized as a string because of {@code @JsonString}.
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @param expiresAt expiresAt or {@code null} for none
   */
  public ITunesSubscription setExpiresAt(Long expiresAt) {
    // Serialized as a string because of {@code @JsonString}.
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ITunesSubscription setId(java.lang.String id) {
    this.id = id;
    return this;
  }

  /**
   * @param productId productId or {@code null} for none
   */
  public ITunesSubscription setProductId(java.lang.String productId) {
    this.productId = productId;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public ITunesSubscription setStatus(java.lang.String status) {
    this.status = status;
    return this;
  }

  @Override
  public ITunesSubscription set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (ITunesSubscription) super.set(fieldName, value);
  }

  @Override
  public ITunesSubscription clone() {
    // Narrows the return type so callers need no cast.
    return (ITunesSubscription) super.clone();
  }

}
