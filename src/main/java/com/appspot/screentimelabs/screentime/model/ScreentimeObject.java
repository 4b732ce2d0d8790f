package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for ScreentimeObject.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScreentimeObject extends com.google.api.client.json.GenericJson {

  @Override
  public ScreentimeObject set(String fieldName, Object value) {
    // This class declares no fields, so every name passed here is stored as an unknown key.
    return (ScreentimeObject) super.set(fieldName, value);
  }

  @Override
  public ScreentimeObject clone() {
    // The clone copies those unknown keys.
    return (ScreentimeObject) super.clone();
  }

}
