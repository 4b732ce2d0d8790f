package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for Place.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Place extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String accountId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double alt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean enabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long lastUpdated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double lat;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("long")
  private java.lang.Double long__;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean notifyByEmail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean notifyByPhone;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double rad;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String unit;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> users;

  /**
   * @return value or {@code null} for none
   */
  public String getAccountId() {
    return accountId;
  }

  /**
   * @param accountId accountId or {@code null} for none
   */
  public Place setAccountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getAlt() {
    return alt;
  }

  /**
   * @param alt alt or {@code null} for none
   */
  public Place setAlt(java.lang.Double alt) {
    this.alt = alt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  /**
   * @param enabled enabled or {@code null} for none
   */
  public Place setEnabled(java.lang.Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Place setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getLastUpdated() {
    return lastUpdated;
  }

  /**
   * @param lastUpdated lastUpdated or {@code null} for none
   */
  public Place setLastUpdated(java.lang.Long lastUpdated) {
    // lastUpdated is a @JsonString Long and is sent as a quoted number, for example
    // "1700000000000".
    this.lastUpdated = lastUpdated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getLat() {
    return lat;
  }

  /**
   * @param lat lat or {@code null} for none
   */
  public Place setLat(java.lang.Double lat) {
    // lat, long and alt are nullable Doubles, so any of them may be absent. Check for null before
    // unboxing, or a NullPointerException follows.
    this.lat = lat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getLong() {
    return long__;
  }

  /**
   * @param long__ long__ or {@code null} for none
   */
  public Place setLong(java.lang.Double long__) {
    // The JSON key is "long", which is a reserved word in Java, so the field is named long__. The
    // @Key("long") mapping must stay in place or the longitude would go to a different key.
    this.long__ = long__;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Place setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getNotifyByEmail() {
    return notifyByEmail;
  }

  /**
   * @param notifyByEmail notifyByEmail or {@code null} for none
   */
  public Place setNotifyByEmail(java.lang.Boolean notifyByEmail) {
    this.notifyByEmail = notifyByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getNotifyByPhone() {
    return notifyByPhone;
  }

  /**
   * @param notifyByPhone notifyByPhone or {@code null} for none
   */
  public Place setNotifyByPhone(java.lang.Boolean notifyByPhone) {
    this.notifyByPhone = notifyByPhone;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getRad() {
    return rad;
  }

  /**
   * @param rad rad or {@code null} for none
   */
  public Place setRad(java.lang.Double rad) {
    // rad is sent as a bare Double. The unit string travels with it in its own field.
    this.rad = rad;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUnit() {
    return unit;
  }

  /**
   * @param unit unit or {@code null} for none
   */
  public Place setUnit(String unit) {
    this.unit = unit;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getUsers() {
    return users;
  }

  /**
   * @param users users or {@code null} for none
   */
  public Place setUsers(java.util.List<String> users) {
    // A null list omits the "users" key entirely, which is different from sending an empty array.
    this.users = users;
    return this;
  }

  @Override
  public Place set(String fieldName, Object value) {
    // The override narrows the return type for chaining. Passing "long" as the name reaches long__
    // through its @Key mapping, and other unknown names become extra keys.
    return (Place) super.set(fieldName, value);
  }

  @Override
  public Place clone() {
    // GenericJson does the copy, and the users list reference may end up shared between the copy
    // and the original.
    return (Place) super.clone();
  }

}
