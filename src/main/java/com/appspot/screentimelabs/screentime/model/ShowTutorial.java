package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for ShowTutorial.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class ShowTutorial extends com.google.api.client.json.GenericJson {
  /**
   * Boxed so that three states can be told apart: true, false, and null for a key missing from the
   * JSON.
   */
  @Key
  private Boolean showTutorial;
  /**
   * Unboxing a null result into a boolean throws NullPointerException, so compare with
   * Boolean.TRUE instead.
   */
  public Boolean getShowTutorial() {
    return showTutorial;
  }

  public ShowTutorial setShowTutorial(Boolean showTutorial) {
    this.showTutorial = showTutorial;
    return this;
  }

  @Override
  public ShowTutorial set(String fieldName, Object value) {
    return (ShowTutorial) super.set(fieldName, value);
  }

  @Override
  public ShowTutorial clone() {
    return (ShowTutorial) super.clone();
  }

}
