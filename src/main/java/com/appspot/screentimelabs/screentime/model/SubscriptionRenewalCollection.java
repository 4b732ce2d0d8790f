package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SubscriptionRenewalCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SubscriptionRenewalCollection extends com.google.api.client.json.GenericJson {

  /**
   * Holds renewals under the JSON key "items". It is null when the key is absent, so check before
   * use.
   */
  @Key
  private List<SubscriptionRenewal> items;

  /**
   * @return value or {@code null} for none
   */
  public List<SubscriptionRenewal> getItems() {
    // Returns the held list itself, not a copy.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public SubscriptionRenewalCollection setItems(List<SubscriptionRenewal> items) {
    // Stores the reference as given. Null clears the list.
    this.items = items;
    return this;
  }

  /**
   * The cast narrows the return type for chained calls.
   */
  @Override
  public SubscriptionRenewalCollection set(String fieldName, Object value) {
    return (SubscriptionRenewalCollection) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as this collection.
   */
  @Override
  public SubscriptionRenewalCollection clone() {
    return (SubscriptionRenewalCollection) super.clone();
  }

}
