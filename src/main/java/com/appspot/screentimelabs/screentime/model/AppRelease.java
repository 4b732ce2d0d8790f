package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class AppRelease extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String amazonKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String amazonUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Version amazonVersion;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String androidKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String androidUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean forceUpdate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String googleSideloadKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String googleSideloadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Version googleSideloadVersion;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String googleStoreKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String googleStoreUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Version googleStoreVersion;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String key;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean production;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String releaseStatus;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long releaseTimestamp;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer sequenceNumber;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String url;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Version version;

  @Override
  public AppRelease set(String fieldName, Object value) {
    // None of these fields has a typed accessor. The nested Version objects and releaseTimestamp,
    // which is a JSON string Long, are read by name.
    return (AppRelease) super.set(fieldName, value);
  }

  @Override
  public AppRelease clone() {
    // A deep copy, so the nested Version objects in the clone are separate from the original.
    return (AppRelease) super.clone();
  }

}
