package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for TimeZone.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class TimeZone extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String displayName;
  /**
   * @return value or {@code null} for none
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer dstsavings;
  /**
   * @return value or {@code null} for none
   */
  public Integer getDstsavings() {
    // Not string-encoded: an Integer is sent as a JSON number. Null means not sent, not zero.
    return dstsavings;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;
  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    // Returns the id as sent. No format is checked.
    return id;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer rawOffset;
  /**
   * @return value or {@code null} for none
   */
  public Integer getRawOffset() {
    // A plain JSON number like dstsavings. The units are whatever the server sends.
    return rawOffset;
  }

  /**
   * @param displayName displayName or {@code null} for none
   */
  public TimeZone setDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  /**
   * @param dstsavings dstsavings or {@code null} for none
   */
  public TimeZone setDstsavings(Integer dstsavings) {
    // Stored as given. Negative values are not rejected.
    this.dstsavings = dstsavings;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public TimeZone setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param rawOffset rawOffset or {@code null} for none
   */
  public TimeZone setRawOffset(Integer rawOffset) {
    // Stored as given. No range check is made.
    this.rawOffset = rawOffset;
    return this;
  }

  /**
   * The cast keeps chained calls typed as TimeZone.
   */
  @Override
  public TimeZone set(String fieldName, Object value) {
    return (TimeZone) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as TimeZone.
   */
  @Override
  public TimeZone clone() {
    return (TimeZone) super.clone();
  }

}
