package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for ScreenControl.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScreenControl extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String action;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long duration;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long start;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> users;

  /**
   * @return value or {@code null} for none
   */
  public String getAction() {
    return action;
  }

  /**
   * @param action action or {@code null} for none
   */
  public ScreenControl setAction(String action) {
    // action is free text. Which values the server accepts is not checked here.
    this.action = action;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getDuration() {
    return duration;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public ScreenControl setDuration(java.lang.Long duration) {
    this.duration = duration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public ScreenControl setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getStart() {
    return start;
  }

  /**
   * @param start start or {@code null} for none
   */
  public ScreenControl setStart(java.lang.Long start) {
    // start and duration are @JsonString Longs and go on the wire as quoted numbers, for example
    // "60000".
    this.start = start;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getUsers() {
    return users;
  }

  /**
   * @param users users or {@code null} for none
   */
  public ScreenControl setUsers(java.util.List<String> users) {
    this.users = users;
    return this;
  }

  @Override
  public ScreenControl set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (ScreenControl) super.set(fieldName, value);
  }

  @Override
  public ScreenControl clone() {
    // GenericJson does the copy, and the users list may be shared.
    return (ScreenControl) super.clone();
  }

}
