package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for SyncRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SyncRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean connect;
  /**
   * @return value or {@code null} for none
   */
  public Boolean getConnect() {
    // Three-valued: null (not sent) is distinct from false.
    return connect;
  }

  /**
   * @param connect connect or {@code null} for none
   */
  public SyncRequest setConnect(Boolean connect) {
    // Null leaves the field unset.
    this.connect = connect;
    return this;
  }

  /**
   * The cast keeps chained calls typed as SyncRequest.
   */
  @Override
  public SyncRequest set(String fieldName, Object value) {
    return (SyncRequest) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as SyncRequest.
   */
  @Override
  public SyncRequest clone() {
    return (SyncRequest) super.clone();
  }

}
