package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for SubscriptionStatus.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class SubscriptionStatus extends com.google.api.client.json.GenericJson {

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
  @Key @JsonString
  private Long expiresAt;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String latestProductId;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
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
   * Narrows the return type for callers; the Long fields are written as JSON strings.
   */
  @Override
  public SubscriptionStatus clone() {
    return (SubscriptionStatus) super.clone();
  }

  /**
   * Chaining override; the JSON key is latestPurhcaseDate, spelled exactly as the field, so a name
   * passed here must match that spelling.
   */
  @Override
  public SubscriptionStatus set(String fieldName, Object value) {
    return (SubscriptionStatus) super.set(fieldName, value);
  }

}
