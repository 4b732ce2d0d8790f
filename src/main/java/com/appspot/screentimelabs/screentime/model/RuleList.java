package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class RuleList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Rule> items;

  /**
   * There is no typed accessor for items, so reading and writing go through get and set by name.
   */
  @Override
  public RuleList set(String fieldName, Object value) {
    return (RuleList) super.set(fieldName, value);
  }

  /**
   * A deep copy through GenericJson.
   */
  @Override
  public RuleList clone() {
    return (RuleList) super.clone();
  }

}
