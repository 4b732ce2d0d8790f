package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for ScheduleCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScheduleCollection extends com.google.api.client.json.GenericJson {

  static {
    // keeps the Schedule class referenced
    com.google.api.client.util.Data.nullOf(Schedule.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Schedule> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Schedule> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ScheduleCollection setItems(java.util.List<Schedule> items) {
    // The static Data.nullOf call keeps Schedule referenced for list element parsing.
    this.items = items;
    return this;
  }

  @Override
  public ScheduleCollection set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (ScheduleCollection) super.set(fieldName, value);
  }

  @Override
  public ScheduleCollection clone() {
    // The clone is made by GenericJson, and the cast is valid.
    return (ScheduleCollection) super.clone();
  }

}
