package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for UserAccount.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class UserAccount extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean askRating;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private NotificationSettings emailPreferences;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long lastUpdated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean passwordSet;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String rating;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String role;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean showTutorial;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean verified;

  /**
   * Narrows the return type for callers; the copy also carries the password field if it was set.
   */
  @Override
  public UserAccount clone() {
    return (UserAccount) super.clone();
  }

  /**
   * Chaining override; id and lastUpdated are Longs written as JSON strings.
   */
  @Override
  public UserAccount set(String fieldName, Object value) {
    return (UserAccount) super.set(fieldName, value);
  }

  /**
   * Null when the response had no accountId.
   */
  public String getAccountId() {
    return accountId;
  }

  /**
   * Returns this so a login or signup request can be built by chaining.
   */
  public UserAccount setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * Stored as plain text in the model and sent in the request body as given.
   */
  public UserAccount setPassword(String password) {
    this.password = password;
    return this;
  }

}
