package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Chronology.
 */
@SuppressWarnings("javadoc")
public final class Chronology extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private DateTimeZone zone;

  /**
   * @return value or {@code null} for none
   */
  public DateTimeZone getZone() {
    // Holds the DateTimeZone model type from this package. Null when absent.
    return zone;
  }

  /**
   * @param zone zone or {@code null} for none
   */
  public Chronology setZone(DateTimeZone zone) {
    // Passing null removes the zone key from the serialized output.
    this.zone = zone;
    return this;
  }

  @Override
  public Chronology set(String fieldName, Object value) {
    return (Chronology) super.set(fieldName, value);
  }

  @Override
  public Chronology clone() {
    return (Chronology) super.clone();
  }

}
