package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for SubscriptionTransfer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SubscriptionTransfer extends com.google.api.client.json.GenericJson {

  /**
   * The account ID from which the subscription is moved.
   * The value may be {@code null}.
   */
  @Key
  private String fromAccountId;
  /**
   * @return value or {@code null} for none
   */
  public String getFromAccountId() {
    // The source account. Nothing here checks that it differs from toAccountId.
    return fromAccountId;
  }

  /**
   * The account ID to which the subscription is moved.
   * The value may be {@code null}.
   */
  @Key
  private String toAccountId;
  /**
   * @return value or {@code null} for none
   */
  public String getToAccountId() {
    // The destination account. It may be null when the key is absent.
    return toAccountId;
  }

  /**
   * The account ID from which the subscription is moved.
   * @param fromAccountId fromAccountId or {@code null} for none
   */
  public SubscriptionTransfer setFromAccountId(String fromAccountId) {
    // Stores the value as given. No checks are made on it.
    this.fromAccountId = fromAccountId;
    return this;
  }

  /**
   * The account ID to which the subscription is moved.
   * @param toAccountId toAccountId or {@code null} for none
   */
  public SubscriptionTransfer setToAccountId(String toAccountId) {
    // Stores the value as given. Setting it equal to fromAccountId is not rejected here.
    this.toAccountId = toAccountId;
    return this;
  }

  /**
   * The cast keeps chained calls typed as SubscriptionTransfer.
   */
  @Override
  public SubscriptionTransfer set(String fieldName, Object value) {
    return (SubscriptionTransfer) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as SubscriptionTransfer.
   */
  @Override
  public SubscriptionTransfer clone() {
    return (SubscriptionTransfer) super.clone();
  }

}
