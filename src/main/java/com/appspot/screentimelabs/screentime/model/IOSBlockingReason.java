package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for IOSBlockingReason.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class IOSBlockingReason extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String blocker;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long endsAtTimestamp;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBlocker() {
    return blocker;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getEndsAtTimestamp() {
    // {@code @JsonString} means the value is sent as a quoted decimal string rather than a JSON
    // number.
    return endsAtTimestamp;
  }

  /**
   * @param blocker blocker or {@code null} for none
   */
  public IOSBlockingReason setBlocker(java.lang.String blocker) {
    this.blocker = blocker;
    return this;
  }

  /**
   * @param endsAtTimestamp endsAtTimestamp or {@code null} for none
   */
  public IOSBlockingReason setEndsAtTimestamp(Long endsAtTimestamp) {
    // Serialized as a string, so 1500L is sent as "1500"; null leaves the key out.
    this.endsAtTimestamp = endsAtTimestamp;
    return this;
  }

  @Override
  public IOSBlockingReason set(String fieldName, Object value) {
    // Narrows the return type; the superclass returns this same object.
    return (IOSBlockingReason) super.set(fieldName, value);
  }

  @Override
  public IOSBlockingReason clone() {
    return (IOSBlockingReason) super.clone();
  }

}
