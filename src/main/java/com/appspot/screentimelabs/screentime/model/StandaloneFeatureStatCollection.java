package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StandaloneFeatureStatCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StandaloneFeatureStatCollection extends com.google.api.client.json.GenericJson {
  /**
   * Unlike the other collections, no static block names the element class here.
   */
  @Key
  private List<StandaloneFeatureStat> items;
  public List<StandaloneFeatureStat> getItems() {
    return items;
  }

  /**
   * Stores the reference with no copy. This is null when the "items" key is absent.
   */
  public StandaloneFeatureStatCollection setItems(List<StandaloneFeatureStat> items) {
    this.items = items;
    return this;
  }

  @Override
  public StandaloneFeatureStatCollection set(String fieldName, Object value) {
    // Keeps StandaloneFeatureStatCollection as the return type for chaining.
    return (StandaloneFeatureStatCollection) super.set(fieldName, value);
  }

  @Override
  public StandaloneFeatureStatCollection clone() {
    return (StandaloneFeatureStatCollection) super.clone();
  }

}
