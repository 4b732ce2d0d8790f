package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for AppInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class AppInfo extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean justInstalled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String packageName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String url;

  /**
   * Narrows the return type for callers; all four fields may be null in the copy.
   */
  @Override
  public AppInfo clone() {
    return (AppInfo) super.clone();
  }

  /**
   * Null when the JSON had no packageName; callers that use it as a key must check for this.
   */
  public String getPackageName() {
    return packageName;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Chaining override of the generic setter; it also accepts names outside the declared fields.
   */
  @Override
  public AppInfo set(String fieldName, Object value) {
    return (AppInfo) super.set(fieldName, value);
  }

  /**
   * Returns this so setters can be chained while building a request.
   */
  public AppInfo setJustInstalled(Boolean justInstalled) {
    this.justInstalled = justInstalled;
    return this;
  }

  public AppInfo setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * Returns this for chaining; passing null leaves the key out of the serialized JSON.
   */
  public AppInfo setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

}
