package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for CloudStorageResource.
 */
@SuppressWarnings("javadoc")
public final class CloudStorageResource extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long expirationTimestamp;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String url;

  /**
   * @return value or {@code null} for none
   */
  public Long getExpirationTimestamp() {
    // Serialized as a quoted string because of @JsonString. For example 1700000000 becomes
    // "1700000000".
    return expirationTimestamp;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
    return url;
  }

  /**
   * @param expirationTimestamp expirationTimestamp or {@code null} for none
   */
  public CloudStorageResource setExpirationTimestamp(Long expirationTimestamp) {
    // No relation to url is enforced, and either field can be set alone.
    this.expirationTimestamp = expirationTimestamp;
    return this;
  }

  /**
   * @param url url or {@code null} for none
   */
  public CloudStorageResource setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public CloudStorageResource set(String fieldName, Object value) {
    // Narrows the result to this type for chaining.
    return (CloudStorageResource) super.set(fieldName, value);
  }

  @Override
  public CloudStorageResource clone() {
    return (CloudStorageResource) super.clone();
  }

}
