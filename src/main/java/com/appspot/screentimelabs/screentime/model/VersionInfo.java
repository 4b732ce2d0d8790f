package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for VersionInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class VersionInfo extends com.google.api.client.json.GenericJson {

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
   * Narrows the return type for callers; id is numeric and version is text.
   */
  @Override
  public VersionInfo clone() {
    return (VersionInfo) super.clone();
  }

  /**
   * Chaining override; a name matching no field is kept as an extra key.
   */
  @Override
  public VersionInfo set(String fieldName, Object value) {
    return (VersionInfo) super.set(fieldName, value);
  }

}
