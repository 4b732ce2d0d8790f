package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class WebHistory extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<WebHistoryEntry> webHistory;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<WebHistoryEntry> getWebHistory() {
    // Returns the live list. Null when the key was absent.
    return webHistory;
  }

  /**
   * @param webHistory webHistory or {@code null} for none
   */
  public WebHistory setWebHistory(java.util.List<WebHistoryEntry> webHistory) {
    // Keeps the caller's list by reference.
    this.webHistory = webHistory;
    return this;
  }

  @Override
  public WebHistory set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (WebHistory) super.set(fieldName, value);
  }

  @Override
  public WebHistory clone() {
    // A deep copy, so the entries are copied too.
    return (WebHistory) super.clone();
  }

}
