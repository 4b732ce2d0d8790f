package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for SyncResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SyncResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;
  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    // Free text from the server. It may be null.
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public SyncResponse setMessage(String message) {
    // Stores the value as given.
    this.message = message;
    return this;
  }

  /**
   * The cast keeps chained calls typed as SyncResponse.
   */
  @Override
  public SyncResponse set(String fieldName, Object value) {
    return (SyncResponse) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as SyncResponse.
   */
  @Override
  public SyncResponse clone() {
    return (SyncResponse) super.clone();
  }

}
