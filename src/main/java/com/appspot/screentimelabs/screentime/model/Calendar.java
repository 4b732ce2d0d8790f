package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Calendar.
 */
@SuppressWarnings("javadoc")
public final class Calendar extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String calendarType;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer firstDayOfWeek;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean lenient;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer minimalDaysInFirstWeek;

  /**
   * Value may be {@code null}.
   */
  @Key
  private DateTime time;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long timeInMillis;

  /**
   * Value may be {@code null}.
   */
  @Key
  private TimeZone timeZone;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean weekDateSupported;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer weekYear;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer weeksInWeekYear;

  /**
   * @return value or {@code null} for none
   */
  public String getCalendarType() {
    // Every field here is a boxed type or object, so any of them can be null when the key was
    // absent from the JSON. Callers must check for null before unboxing.
    return calendarType;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getFirstDayOfWeek() {
    return firstDayOfWeek;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getLenient() {
    return lenient;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMinimalDaysInFirstWeek() {
    return minimalDaysInFirstWeek;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getTime() {
    // This is a separate key from timeInMillis. Setting one does not update the other, so the two
    // can disagree.
    return time;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTimeInMillis() {
    // Because of @JsonString this Long travels as a quoted JSON string rather than a number. That
    // keeps 64-bit values exact for JSON readers that hold numbers as doubles.
    return timeInMillis;
  }

  /**
   * @return value or {@code null} for none
   */
  public TimeZone getTimeZone() {
    // Holds the TimeZone model type from this package, not java.util.TimeZone.
    return timeZone;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWeekDateSupported() {
    return weekDateSupported;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWeekYear() {
    return weekYear;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWeeksInWeekYear() {
    return weeksInWeekYear;
  }

  /**
   * @param calendarType calendarType or {@code null} for none
   */
  public Calendar setCalendarType(String calendarType) {
    this.calendarType = calendarType;
    // Setters return this so calls can be chained. Passing null clears the key, so it is left out
    // when serialized.
    return this;
  }

  /**
   * @param firstDayOfWeek firstDayOfWeek or {@code null} for none
   */
  public Calendar setFirstDayOfWeek(Integer firstDayOfWeek) {
    this.firstDayOfWeek = firstDayOfWeek;
    return this;
  }

  /**
   * @param lenient lenient or {@code null} for none
   */
  public Calendar setLenient(Boolean lenient) {
    this.lenient = lenient;
    return this;
  }

  /**
   * @param minimalDaysInFirstWeek minimalDaysInFirstWeek or {@code null} for none
   */
  public Calendar setMinimalDaysInFirstWeek(Integer minimalDaysInFirstWeek) {
    this.minimalDaysInFirstWeek = minimalDaysInFirstWeek;
    return this;
  }

  /**
   * @param time time or {@code null} for none
   */
  public Calendar setTime(DateTime time) {
    this.time = time;
    return this;
  }

  /**
   * @param timeInMillis timeInMillis or {@code null} for none
   */
  public Calendar setTimeInMillis(Long timeInMillis) {
    // The value is sent as a quoted string on the wire, for example 1500 becomes "1500".
    this.timeInMillis = timeInMillis;
    return this;
  }

  /**
   * @param timeZone timeZone or {@code null} for none
   */
  public Calendar setTimeZone(TimeZone timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  /**
   * @param weekDateSupported weekDateSupported or {@code null} for none
   */
  public Calendar setWeekDateSupported(Boolean weekDateSupported) {
    this.weekDateSupported = weekDateSupported;
    return this;
  }

  /**
   * @param weekYear weekYear or {@code null} for none
   */
  public Calendar setWeekYear(Integer weekYear) {
    this.weekYear = weekYear;
    return this;
  }

  /**
   * @param weeksInWeekYear weeksInWeekYear or {@code null} for none
   */
  public Calendar setWeeksInWeekYear(Integer weeksInWeekYear) {
    this.weeksInWeekYear = weeksInWeekYear;
    return this;
  }

  @Override
  public Calendar set(String fieldName, Object value) {
    // Narrows the inherited result to Calendar so generic set calls can still be chained.
    return (Calendar) super.set(fieldName, value);
  }

  @Override
  public Calendar clone() {
    // The cast holds because the superclass clone keeps the runtime class.
    return (Calendar) super.clone();
  }

}
