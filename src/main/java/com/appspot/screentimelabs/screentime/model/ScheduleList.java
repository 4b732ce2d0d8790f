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
public final class ScheduleList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Schedule> items;
  static {
    // references Schedule through its null placeholder instance
    com.google.api.client.util.Data.nullOf(Schedule.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Schedule> getItems() {
    // Null when the response had no items key. Check for that before looping.
    return items;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ScheduleList set(String fieldName, Object value) {
    return (ScheduleList) super.set(fieldName, value);
  }

  @Override
  public ScheduleList clone() {
    // A deep copy, so the Schedule entries are copied too.
    return (ScheduleList) super.clone();
  }

}
