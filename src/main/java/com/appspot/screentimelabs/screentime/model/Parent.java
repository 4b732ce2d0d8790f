package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Parent.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class Parent extends GenericJson {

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
  private ParentEmailPreferences emailPreferences;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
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
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
  }

  /**
   * @param accountId accountId or {@code null} for none
   */
  public Parent setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getAskRating() {
    return askRating;
  }

  /**
   * @param askRating askRating or {@code null} for none
   */
  public Parent setAskRating(java.lang.Boolean askRating) {
    this.askRating = askRating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public Parent setEmail(java.lang.String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ParentEmailPreferences getEmailPreferences() {
    // Returns the nested object itself, so changes made through it show up in this object's JSON
    // output.
    return emailPreferences;
  }

  /**
   * @param emailPreferences emailPreferences or {@code null} for none
   */
  public Parent setEmailPreferences(ParentEmailPreferences emailPreferences) {
    this.emailPreferences = emailPreferences;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is marked @JsonString, so it travels as a quoted string and keeps all 64 bits.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Parent setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getLastUpdated() {
    // lastUpdated is also @JsonString: it reads from and writes to a quoted JSON string, not a
    // number.
    return lastUpdated;
  }

  /**
   * @param lastUpdated lastUpdated or {@code null} for none
   */
  public Parent setLastUpdated(java.lang.Long lastUpdated) {
    this.lastUpdated = lastUpdated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Parent setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPassword() {
    // The value is held as a plain String and is written into the JSON output whenever it is
    // non-null.
    return password;
  }

  /**
   * @param password password or {@code null} for none
   */
  public Parent setPassword(java.lang.String password) {
    // Setting null drops the key from the serialized JSON rather than sending an empty value.
    this.password = password;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getPasswordSet() {
    // passwordSet is a separate key from password; neither one is derived from the other in this
    // class.
    return passwordSet;
  }

  /**
   * @param passwordSet passwordSet or {@code null} for none
   */
  public Parent setPasswordSet(java.lang.Boolean passwordSet) {
    this.passwordSet = passwordSet;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRating() {
    return rating;
  }

  /**
   * @param rating rating or {@code null} for none
   */
  public Parent setRating(java.lang.String rating) {
    this.rating = rating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRole() {
    return role;
  }

  /**
   * @param role role or {@code null} for none
   */
  public Parent setRole(java.lang.String role) {
    this.role = role;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getShowTutorial() {
    return showTutorial;
  }

  /**
   * @param showTutorial showTutorial or {@code null} for none
   */
  public Parent setShowTutorial(java.lang.Boolean showTutorial) {
    this.showTutorial = showTutorial;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getVerified() {
    return verified;
  }

  /**
   * @param verified verified or {@code null} for none
   */
  public Parent setVerified(java.lang.Boolean verified) {
    this.verified = verified;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the Parent type.
   */
  @Override
  public Parent set(String fieldName, Object value) {
    return (Parent) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and Parent is final.
   */
  @Override
  public Parent clone() {
    return (Parent) super.clone();
  }

}
