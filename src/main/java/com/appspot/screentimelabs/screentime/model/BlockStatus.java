package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/** 
 * The current block status for a parent.
 *
 *
 */
public final class BlockStatus extends com.google.api.client.json.GenericJson {

  /** 
   * The "currentPeriod" value.
   */
  @Key
  private String currentPeriod;

  /** 
   * The "nextPeriod" value.
   */
  @Key
  private String nextPeriod;

  /** 
   * The "nextPeriodStartsAt" value.
   */
  @Key
  @JsonString
  private Long nextPeriodStartsAt;

  /** 
   * The "nextPeriodStartsAtDelta" value.
   */
  @Key
  @JsonString
  private Long nextPeriodStartsAtDelta;

  /** 
   * The "type" value.
   */
  @Key
  private String type;

  /**
   * @return value or {@code null} for none
   */
  public String getCurrentPeriod() {
    return currentPeriod;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNextPeriod() {
    return nextPeriod;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getNextPeriodStartsAt() {
    // Carried as a quoted JSON string because of @JsonString and parsed into a Long; null when
    // absent.
    return nextPeriodStartsAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getNextPeriodStartsAtDelta() {
    // Also a quoted JSON string on the wire; it is kept apart from nextPeriodStartsAt, and this
    // class does no math linking the two.
    return nextPeriodStartsAtDelta;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    // Free-form string; this class checks it against no fixed set of values.
    return type;
  }

  /**
   * @param currentPeriod currentPeriod or {@code null} for none
   */
  public BlockStatus setCurrentPeriod(String currentPeriod) {
    this.currentPeriod = currentPeriod;
    return this;
  }

  /**
   * @param nextPeriod nextPeriod or {@code null} for none
   */
  public BlockStatus setNextPeriod(String nextPeriod) {
    this.nextPeriod = nextPeriod;
    return this;
  }

  /**
   * @param nextPeriodStartsAt nextPeriodStartsAt or {@code null} for none
   */
  public BlockStatus setNextPeriodStartsAt(Long nextPeriodStartsAt) {
    // Null clears the value, and @JsonString makes it go out as a quoted string when serialized.
    this.nextPeriodStartsAt = nextPeriodStartsAt;
    return this;
  }

  /**
   * @param nextPeriodStartsAtDelta nextPeriodStartsAtDelta or {@code null} for none
   */
  public BlockStatus setNextPeriodStartsAtDelta(Long nextPeriodStartsAtDelta) {
    this.nextPeriodStartsAtDelta = nextPeriodStartsAtDelta;
    return this;
  }

  /**
   * @param type type or {@code null} for none
   */
  public BlockStatus setType(String type) {
    this.type = type;
    return this;
  }

  @Override
  public BlockStatus set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BlockStatus) super.set(fieldName, value);
  }

  @Override
  public BlockStatus clone() {
    return (BlockStatus) super.clone();
  }

}
