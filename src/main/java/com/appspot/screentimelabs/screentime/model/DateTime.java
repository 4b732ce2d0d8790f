/*
 * Carries one date-time as JSON data: an instant in millis, its calendar and clock parts, flags
 * relative to now, a chronology and a zone. Each field is bound by @Key to the JSON key of the
 * same name, so GenericJson parsing fills it and serialization writes it. All fields are boxed and
 * have no defaults, so a key missing from the input leaves its field null. Setters return this for
 * chaining, and set and clone pass through to GenericJson and only narrow the result type.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;

/**
 * Model definition for DateTime JSON data.
 * 
 */

public final class DateTime extends com.google.api.client.json.GenericJson {
	
  /**
   * A field is null until a setter, set or the JSON parser assigns it, so callers must check for
   * null before unboxing to a primitive.
   */
  @com.google.api.client.util.Key
  private Boolean afterNow;
  
  @com.google.api.client.util.Key
  private Boolean beforeNow;
  
  @com.google.api.client.util.Key
  private Integer centuryOfEra;
  
  /**
   * Nested objects are parsed and written as their own declared model types rather than as plain
   * maps.
   */
  @com.google.api.client.util.Key
  private Chronology chronology;
  
  @com.google.api.client.util.Key
  private Integer dayOfMonth;
  
  @com.google.api.client.util.Key
  private Integer dayOfWeek;
  
  @com.google.api.client.util.Key
  private Integer dayOfYear;
  
  @com.google.api.client.util.Key
  private Boolean equalNow;
  
  @com.google.api.client.util.Key
  private Integer era;
  
  @com.google.api.client.util.Key
  private Integer hourOfDay;
  
  @JsonString
  @com.google.api.client.util.Key
  private Long millis;
  
  @com.google.api.client.util.Key
  private Integer millisOfDay;
  
  @com.google.api.client.util.Key
  private Integer millisOfSecond;
  
  @com.google.api.client.util.Key
  private Integer minuteOfDay;
  
  @com.google.api.client.util.Key
  private Integer minuteOfHour;
  
  @com.google.api.client.util.Key
  private Integer monthOfYear;
  
  @com.google.api.client.util.Key
  private Integer secondOfDay;
  
  @com.google.api.client.util.Key
  private Integer secondOfMinute;
  
  @com.google.api.client.util.Key
  private Integer weekOfWeekyear;
  
  @com.google.api.client.util.Key
  private Integer weekyear;
  
  @com.google.api.client.util.Key
  private Integer year;
  
  @com.google.api.client.util.Key
  private Integer yearOfCentury;
  
  @com.google.api.client.util.Key
  private Integer yearOfEra;
  
  /**
   * The zone is a nested DateTimeZone object holding an id and a fixed flag, not a bare id string.
   */
  @com.google.api.client.util.Key
  private DateTimeZone zone;
  
  /**
   * Getters return the stored reference as is, which may be null, and compute nothing from other
   * fields.
   */
  public Boolean getAfterNow() {
	  return afterNow;
  }
  
  public Boolean getBeforeNow() {
	  return beforeNow;
  }
  
  public Integer getCenturyOfEra() {
	  return centuryOfEra;
  }
  
  public Chronology getChronology() {
	  return chronology;
  }
  
  public Integer getDayOfMonth() {
	  return dayOfMonth;
  }
  
  public Integer getDayOfWeek() {
	  return dayOfWeek;
  }
  
  public Integer getDayOfYear() {
	  return dayOfYear;
  }
  
  public Boolean getEqualNow() {
	  return equalNow;
  }
  
  public Integer getEra() {
	  return era;
  }
  
  public Integer getHourOfDay() {
	  return hourOfDay;
  }
  
  public Long getMillis() {
	  return millis;
  }
  
  public Integer getMillisOfDay() {
	  return millisOfDay;
  }
  
  public Integer getMillisOfSecond() {
	  return millisOfSecond;
  }
  
  public Integer getMinuteOfDay() {
	  return minuteOfDay;
  }
  
  public Integer getMinuteOfHour() {
	  return minuteOfHour;
  }
  
  public Integer getMonthOfYear() {
	  return monthOfYear;
  }
  
  public Integer getSecondOfDay() {
	  return secondOfDay;
  }
  
  public Integer getSecondOfMinute() {
	  return secondOfMinute;
  }
  
  public Integer getWeekOfWeekyear() {
	  return weekOfWeekyear;
  }
  
  public Integer getWeekyear() {
	  return weekyear;
  }
  
  public Integer getYear() {
	  return year;
  }
  
  public Integer getYearOfCentury() {
	  return yearOfCentury;
  }
  
  public Integer getYearOfEra() {
	  return yearOfEra;
  }
  
  public DateTimeZone getZone() {
	  return zone;
  }
  
  /**
   * Each setter assigns only its own field and returns this, so calls chain, as in new
   * DateTime().setYear(2000).setMonthOfYear(1). No other field is recomputed, so setting millis
   * leaves year, hourOfDay and the rest unchanged. Null is accepted and clears the field.
   */
  public DateTime setAfterNow(Boolean afterNow) {
	  this.afterNow = afterNow;
	  return this;
  }
  
  public DateTime setBeforeNow(Boolean beforeNow) {
	  this.beforeNow = beforeNow;
	  return this;
  }
  
  public DateTime setCenturyOfEra(Integer centuryOfEra) {
	  this.centuryOfEra = centuryOfEra;
	  return this;
  }
  
  public DateTime setChronology(Chronology chronology) {
	  this.chronology = chronology;
	  return this;
  }
  
  public DateTime setDayOfMonth(Integer dayOfMonth) {
	  this.dayOfMonth = dayOfMonth;
	  return this;
  }
  
  public DateTime setDayOfWeek(Integer dayOfWeek) {
	  this.dayOfWeek = dayOfWeek;
	  return this;
  }
  
  public DateTime setDayOfYear(Integer dayOfYear) {
	  this.dayOfYear = dayOfYear;
	  return this;
  }
  
  public DateTime setEqualNow(Boolean equalNow) {
	  this.equalNow = equalNow;
	  return this;
  }
  
  public DateTime setEra(Integer era) {
	  this.era = era;
	  return this;
  }
  
  public DateTime setHourOfDay(Integer hourOfDay) {
	  this.hourOfDay = hourOfDay;
	  return this;
  }
  
  /**
   * The value is kept as given, with no check against the calendar fields.
   */
  public DateTime setMillis(Long millis) {
	  this.millis = millis;
	  return this;
  }
  
  public DateTime setMillisOfDay(Integer millisOfDay) {
	  this.millisOfDay = millisOfDay;
	  return this;
  }
  
  public DateTime setMillisOfSecond(Integer millisOfSecond) {
	  this.millisOfSecond = millisOfSecond;
	  return this;
  }
  
  public DateTime setMinuteOfDay(Integer minuteOfDay) {
	  this.minuteOfDay = minuteOfDay;
	  return this;
  }
  
  public DateTime setMinuteOfHour(Integer minuteOfHour) {
	  this.minuteOfHour = minuteOfHour;
	  return this;
  }
  
  public DateTime setMonthOfYear(Integer monthOfYear) {
	  this.monthOfYear = monthOfYear;
	  return this;
  }
  
  public DateTime setSecondOfDay(Integer secondOfDay) {
	  this.secondOfDay = secondOfDay;
	  return this;
  }
  
  public DateTime setSecondOfMinute(Integer secondOfMinute) {
	  this.secondOfMinute = secondOfMinute;
	  return this;
  }
  
  public DateTime setWeekOfWeekyear(Integer weekOfWeekyear) {
	  this.weekOfWeekyear = weekOfWeekyear;
	  return this;
  }
  
  public DateTime setWeekyear(Integer weekyear) {
	  this.weekyear = weekyear;
	  return this;
  }
  
  public DateTime setYear(Integer year) {
	  this.year = year;
	  return this;
  }
  
  public DateTime setYearOfCentury(Integer yearOfCentury) {
	  this.yearOfCentury = yearOfCentury;
	  return this;
  }
  
  public DateTime setYearOfEra(Integer yearOfEra) {
	  this.yearOfEra = yearOfEra;
	  return this;
  }
  
  public DateTime setZone(DateTimeZone zone) {
	  this.zone = zone;
	  return this;
  }
  
  @Override
  public DateTime set(String fieldName, Object value) {
    return (DateTime) super.set(fieldName, value);
  }

  /**
   * GenericJson performs the copy and the cast only narrows the return type, so callers get a
   * DateTime without casting.
   */
  @Override
  public DateTime clone() {
    return (DateTime) super.clone();
  }

}
