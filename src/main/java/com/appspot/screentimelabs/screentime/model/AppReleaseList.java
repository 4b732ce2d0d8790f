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
public final class AppReleaseList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<AppRelease> items;

  @Override
  public AppReleaseList set(String fieldName, Object value) {
    // items has no typed accessor, so it is reached by name.
    return (AppReleaseList) super.set(fieldName, value);
  }

  @Override
  public AppReleaseList clone() {
    // A deep copy, so the AppRelease entries are copied too.
    return (AppReleaseList) super.clone();
  }

}
