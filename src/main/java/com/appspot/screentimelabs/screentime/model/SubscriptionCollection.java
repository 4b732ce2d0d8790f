package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SubscriptionCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SubscriptionCollection extends com.google.api.client.json.GenericJson {

  /**
   * Maps this field to the JSON key "items". It may be null when the key is absent, so callers
   * must check before iterating.
   */
  @Key
  private List<Subscription> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Subscription> getItems() {
    // Returns the held list itself, so changes made through it show up in this object.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public SubscriptionCollection setItems(List<Subscription> items) {
    // Stores the given reference without copying. Null clears the field.
    this.items = items;
    return this;
  }

  /**
   * The cast narrows the inherited return type so chained calls keep this class. It holds because
   * the call returns this same instance.
   */
  @Override
  public SubscriptionCollection set(String fieldName, Object value) {
    return (SubscriptionCollection) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as this class for callers.
   */
  @Override
  public SubscriptionCollection clone() {
    return (SubscriptionCollection) super.clone();
  }

}
