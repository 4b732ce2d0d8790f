package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for AccountLink.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class AccountLink extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Settings2 child;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String domain;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String method;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserAccount parent;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * Narrows the return type for callers; child and parent are nested models copied with it.
   */
  @Override
  public AccountLink clone() {
    return (AccountLink) super.clone();
  }

  /**
   * Chaining override; child holds Settings2 and parent holds UserAccount.
   */
  @Override
  public AccountLink set(String fieldName, Object value) {
    return (AccountLink) super.set(fieldName, value);
  }

}
