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
public final class SettingsList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Settings2> items;
  static {
    // references Settings2 through its null placeholder instance
    com.google.api.client.util.Data.nullOf(Settings2.class);
  }

  /**
   * Narrows the return type so chained calls keep SettingsList. Unknown keys are kept and not
   * rejected.
   */
  @Override
  public SettingsList set(String fieldName, Object value) {
    return (SettingsList) super.set(fieldName, value);
  }

  /**
   * A deep copy through GenericJson, so the item list in the copy is separate from the original.
   */
  @Override
  public SettingsList clone() {
    return (SettingsList) super.clone();
  }

}
