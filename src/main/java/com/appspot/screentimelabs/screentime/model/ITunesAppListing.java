package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for ITunesAppListing.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class ITunesAppListing extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String version;

  /**
   * @return value or {@code null} for none
   */
  public Integer getId() {
    // The id is an Integer here, unlike the String ids in the other model classes, so a value
    // above 2147483647 cannot be stored.
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getVersion() {
    return version;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ITunesAppListing setId(Integer id) {
    // Null clears the field, and the key is then left out of the JSON that is sent.
    this.id = id;
    return this;
  }

  /**
   * @param version version or {@code null} for none
   */
  public ITunesAppListing setVersion(java.lang.String version) {
    this.version = version;
    return this;
  }

  @Override
  public ITunesAppListing set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (ITunesAppListing) super.set(fieldName, value);
  }

  @Override
  public ITunesAppListing clone() {
    // Narrows the return type so callers need no cast.
    return (ITunesAppListing) super.clone();
  }

}
