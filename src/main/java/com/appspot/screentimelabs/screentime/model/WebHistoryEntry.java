package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class WebHistoryEntry extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String deviceId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimestamp() {
    // The value is parsed from a quoted JSON string into a Long. Null means it was absent.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public WebHistoryEntry setTimestamp(java.lang.Long timestamp) {
    // Written back as a quoted string, for example 42L becomes "42".
    this.timestamp = timestamp;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String title;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    // Null when the key was absent.
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public WebHistoryEntry setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String url;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUrl() {
    // Returned as given, with no check on the URL.
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public WebHistoryEntry setUrl(java.lang.String url) {
    this.url = url;
    return this;
  }

  @Override
  public WebHistoryEntry set(String fieldName, Object value) {
    // deviceId has no typed accessor and is reached by name.
    return (WebHistoryEntry) super.set(fieldName, value);
  }

  @Override
  public WebHistoryEntry clone() {
    // A deep copy through GenericJson.
    return (WebHistoryEntry) super.clone();
  }

}
