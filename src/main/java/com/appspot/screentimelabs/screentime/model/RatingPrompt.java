package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for RatingPrompt.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class RatingPrompt extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean askRating;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public RatingPrompt clone() {
    return (RatingPrompt) super.clone();
  }

  /**
   * Chaining override; askRating may be null, which means absent.
   */
  @Override
  public RatingPrompt set(String fieldName, Object value) {
    return (RatingPrompt) super.set(fieldName, value);
  }

}
