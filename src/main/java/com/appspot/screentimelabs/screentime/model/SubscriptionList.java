package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SubscriptionList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class SubscriptionList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Subscription2> items;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public SubscriptionList clone() {
    return (SubscriptionList) super.clone();
  }

  /**
   * Chaining override; "items" holds Subscription2 elements.
   */
  @Override
  public SubscriptionList set(String fieldName, Object value) {
    return (SubscriptionList) super.set(fieldName, value);
  }

  static {
    // reference the element class when this class loads
    com.google.api.client.util.Data.nullOf(Subscription2.class);
  }

}
