package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * Represents whether to as for a rating or not.
 *
 *
 */
public final class AskRating extends com.google.api.client.json.GenericJson {

  /** 
   * The "askRating" value.
   */
  @Key
  private Boolean askRating;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAskRating() {
    // Boolean rather than boolean, so a missing key reads as null, not false; callers must check
    // for null before unboxing.
    return askRating;
  }

  /**
   * @param askRating askRating or {@code null} for none
   */
  public AskRating setAskRating(Boolean askRating) {
    this.askRating = askRating;
    return this;
  }

  @Override
  public AskRating set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (AskRating) super.set(fieldName, value);
  }

  @Override
  public AskRating clone() {
    return (AskRating) super.clone();
  }

}
