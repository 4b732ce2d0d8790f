/*
 * Holds a time zone as JSON data: an id string and a fixed flag, each bound by @Key to the key of
 * the same name. Both stay null until a setter or the parser assigns them.
 */
package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for DateTimeZone JSON data.
 * 
 */

public final class DateTimeZone extends com.google.api.client.json.GenericJson {
	
  @com.google.api.client.util.Key
  private Boolean fixed;
  
  @com.google.api.client.util.Key
  private String id;
  
  public Boolean getFixed() {
	  return fixed;
  }
  
  public String getId() {
	  return id;
  }
  
  /**
   * Setters return this so calls chain, and set and clone only narrow the GenericJson result.
   */
  public DateTimeZone setFixed(Boolean fixed) {
	  this.fixed = fixed;
	  return this;
  }
  
  public DateTimeZone setId(String id) {
	  this.id = id;
      return this;
  }
  
  @Override
  public DateTimeZone set(String fieldName, Object value) {
	  return (DateTimeZone) super.set(fieldName, value);
  }

  @Override
  public DateTimeZone clone() {
	  return (DateTimeZone) super.clone();
  }
}
