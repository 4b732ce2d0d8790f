package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for PhotoRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PhotoRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String photosJson;

  /**
   * @return value or {@code null} for none
   */
  public String getPhotosJson() {
    return photosJson;
  }

  /**
   * @param photosJson photosJson or {@code null} for none
   */
  public PhotoRequest setPhotosJson(String photosJson) {
    // photosJson is plain text holding JSON, not a nested object. It is serialized as one escaped
    // string.
    this.photosJson = photosJson;
    return this;
  }

  @Override
  public PhotoRequest set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PhotoRequest) super.set(fieldName, value);
  }

  @Override
  public PhotoRequest clone() {
    // The clone is made by GenericJson, and the cast always holds.
    return (PhotoRequest) super.clone();
  }

}
