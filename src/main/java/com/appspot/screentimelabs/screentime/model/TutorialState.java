package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for TutorialState.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class TutorialState extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean showTutorial;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public TutorialState clone() {
    return (TutorialState) super.clone();
  }

  /**
   * Chaining override; showTutorial may be null, which means absent.
   */
  @Override
  public TutorialState set(String fieldName, Object value) {
    return (TutorialState) super.set(fieldName, value);
  }

}
