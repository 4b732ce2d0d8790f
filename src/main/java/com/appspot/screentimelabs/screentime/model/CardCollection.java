package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

import java.util.List;

/**
 * Model definition for CardCollection.
 */
@SuppressWarnings("javadoc")
public final class CardCollection extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private List<Card> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Card> getItems() {
    // Returns the stored list itself, so changes through it change this model. Null means the key
    // was absent, not an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CardCollection setItems(List<Card> items) {
    // Stores the caller's list reference as is.
    this.items = items;
    return this;
  }

  @Override
  public CardCollection set(String fieldName, Object value) {
    return (CardCollection) super.set(fieldName, value);
  }

  @Override
  public CardCollection clone() {
    return (CardCollection) super.clone();
  }

}
