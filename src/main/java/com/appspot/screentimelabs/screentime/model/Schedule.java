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
public final class Schedule extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String accountId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> days;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getDays() {
    // Day strings are passed through unchanged. Null and an empty list are kept apart when sent.
    return days;
  }

  /**
   * @param days days or {@code null} for none
   */
  public Schedule setDays(java.util.List<java.lang.String> days) {
    this.days = days;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean enabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getEnabled() {
    // Null means the server did not say. It is not the same as false.
    return enabled;
  }

  /**
   * @param enabled enabled or {@code null} for none
   */
  public Schedule setEnabled(java.lang.Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String end;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEnd() {
    // Start and end are opaque strings. Nothing here checks that end comes after start or parses
    // either one.
    return end;
  }

  /**
   * @param end end or {@code null} for none
   */
  public Schedule setEnd(java.lang.String end) {
    this.end = end;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String id;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    // Read only here: no typed setter is shown, so the id normally comes from the server response.
    return id;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String name;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Schedule setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> restrictedApps;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getRestrictedApps() {
    // Returns the held list, not a copy.
    return restrictedApps;
  }

  /**
   * @param restrictedApps restrictedApps or {@code null} for none
   */
  public Schedule setRestrictedApps(java.util.List<java.lang.String> restrictedApps) {
    this.restrictedApps = restrictedApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String start;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStart() {
    return start;
  }

  /**
   * @param start start or {@code null} for none
   */
  public Schedule setStart(java.lang.String start) {
    this.start = start;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String userId;

  /**
   * accountId and userId have no typed accessors and are reached by name through this method.
   */
  @Override
  public Schedule set(String fieldName, Object value) {
    return (Schedule) super.set(fieldName, value);
  }

  /**
   * A deep copy, so the lists in the clone are separate from the original.
   */
  @Override
  public Schedule clone() {
    return (Schedule) super.clone();
  }

}
