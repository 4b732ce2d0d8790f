package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for ITunesSubscriptionCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class ITunesSubscriptionCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<ITunesSubscription> items;

  static {
    // keeps a reference to the item class of the list
    Data.nullOf(ITunesSubscription.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ITunesSubscription> getItems() {
    // Returns the stored list itself; null when the response had no items key.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ITunesSubscriptionCollection setItems(java.util.List<ITunesSubscription> items) {
    // Stores the caller's list by reference, so later changes to it are seen here.
    this.items = items;
    return this;
  }

  @Override
  public ITunesSubscriptionCollection set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (ITunesSubscriptionCollection) super.set(fieldName, value);
  }

  @Override
  public ITunesSubscriptionCollection clone() {
    // Narrows the return type so callers need no cast.
    return (ITunesSubscriptionCollection) super.clone();
  }

}
