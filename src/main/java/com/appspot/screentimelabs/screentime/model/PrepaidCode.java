package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for PrepaidCode.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PrepaidCode extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long createdAt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long redeemedAt;

  /**
   * @return value or {@code null} for none
   */
  public String getAccountId() {
    return accountId;
  }

  /**
   * @param accountId accountId or {@code null} for none
   */
  public PrepaidCode setAccountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getCreatedAt() {
    return createdAt;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public PrepaidCode setCreatedAt(java.lang.Long createdAt) {
    // createdAt and redeemedAt are @JsonString Longs sent as quoted numbers. A null redeemedAt
    // leaves that key out of the JSON.
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public PrepaidCode setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getRedeemedAt() {
    return redeemedAt;
  }

  /**
   * @param redeemedAt redeemedAt or {@code null} for none
   */
  public PrepaidCode setRedeemedAt(java.lang.Long redeemedAt) {
    this.redeemedAt = redeemedAt;
    return this;
  }

  @Override
  public PrepaidCode set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PrepaidCode) super.set(fieldName, value);
  }

  @Override
  public PrepaidCode clone() {
    // The clone is made by GenericJson, and the cast is valid.
    return (PrepaidCode) super.clone();
  }

}
