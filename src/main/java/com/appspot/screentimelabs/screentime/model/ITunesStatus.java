package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ITunesStatus.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class ITunesStatus extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean alreadySubscribed;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean currentAccount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean expired;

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
  private String latestProductId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long latestPurhcaseDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String newSubscriptionId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean newlySubscribed;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAlreadySubscribed() {
    return alreadySubscribed;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getCurrentAccount() {
    return currentAccount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExpired() {
    return expired;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getExpiresAt() {
    // Parsed from a JSON string because of {@code @JsonString}; null when absent.
    return expiresAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getLatestProductId() {
    return latestProductId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getLatestPurhcaseDate() {
    // The JSON key keeps the spelling "latestPurhcaseDate", so renaming the field to correct it
    // would break parsing.
    return latestPurhcaseDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNewSubscriptionId() {
    return newSubscriptionId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getNewlySubscribed() {
    // Null when absent, which is distinct from an explicit false.
    return newlySubscribed;
  }

  /**
   * @param alreadySubscribed alreadySubscribed or {@code null} for none
   */
  public ITunesStatus setAlreadySubscribed(Boolean alreadySubscribed) {
    this.alreadySubscribed = alreadySubscribed;
    return this;
  }

  /**
   * @param currentAccount currentAccount or {@code null} for none
   */
  public ITunesStatus setCurrentAccount(Boolean currentAccount) {
    this.currentAccount = currentAccount;
    return this;
  }

  /**
   * @param expired expired or {@code null} for none
   */
  public ITunesStatus setExpired(Boolean expired) {
    this.expired = expired;
    return this;
  }

  /**
   * @param expiresAt expiresAt or {@code null} for none
   */
  public ITunesStatus setExpiresAt(Long expiresAt) {
    // Written as a quoted decimal string because of {@code @JsonString}.
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * @param latestProductId latestProductId or {@code null} for none
   */
  public ITunesStatus setLatestProductId(java.lang.String latestProductId) {
    this.latestProductId = latestProductId;
    return this;
  }

  /**
   * @param latestPurhcaseDate latestPurhcaseDate or {@code null} for none
   */
  public ITunesStatus setLatestPurhcaseDate(Long latestPurhcaseDate) {
    // The name must match the server's key exactly, spelling included.
    this.latestPurhcaseDate = latestPurhcaseDate;
    return this;
  }

  /**
   * @param newSubscriptionId newSubscriptionId or {@code null} for none
   */
  public ITunesStatus setNewSubscriptionId(java.lang.String newSubscriptionId) {
    this.newSubscriptionId = newSubscriptionId;
    return this;
  }

  /**
   * @param newlySubscribed newlySubscribed or {@code null} for none
   */
  public ITunesStatus setNewlySubscribed(Boolean newlySubscribed) {
    this.newlySubscribed = newlySubscribed;
    return this;
  }

  @Override
  public ITunesStatus set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (ITunesStatus) super.set(fieldName, value);
  }

  @Override
  public ITunesStatus clone() {
    // Narrows the return type so callers need no cast.
    return (ITunesStatus) super.clone();
  }

}
