package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * BlobKey
 *
 *
 */
public final class BlobKey extends com.google.api.client.json.GenericJson {

  /** 
   * The "keyString" value.
   */
  @Key
  private String keyString;

  /**
   * @return value or {@code null} for none
   */
  public String getKeyString() {
    // Null means the key was absent; the string is stored and returned as received.
    return keyString;
  }

  /**
   * @param keyString keyString or {@code null} for none
   */
  public BlobKey setKeyString(String keyString) {
    this.keyString = keyString;
    return this;
  }

  @Override
  public BlobKey set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance.
    return (BlobKey) super.set(fieldName, value);
  }

  @Override
  public BlobKey clone() {
    return (BlobKey) super.clone();
  }

}
