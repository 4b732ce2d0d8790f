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
public final class WebFilter extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> bannedCategories;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> blacklistedFqdns;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> whitelistedFqdns;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getBannedCategories() {
    // Returns the held list. Changes to it go into later serialization.
    return bannedCategories;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getBlacklistedFqdns() {
    // Null means no list was sent. An empty list means one was sent with nothing in it.
    return blacklistedFqdns;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getWhitelistedFqdns() {
    // The same reference and null rules as the other two lists apply here.
    return whitelistedFqdns;
  }

  /**
   * accountId and userId have no typed accessors and are set by name here.
   */
  @Override
  public WebFilter set(String fieldName, Object value) {
    return (WebFilter) super.set(fieldName, value);
  }

  @Override
  public WebFilter clone() {
    // A deep copy through GenericJson.
    return (WebFilter) super.clone();
  }

}
