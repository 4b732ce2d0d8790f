package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UserList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class UserList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserAccount> items;

  /**
   * Narrows the return type for callers.
   */
  @Override
  public UserList clone() {
    return (UserList) super.clone();
  }

  /**
   * Chaining override; "items" goes to the typed list.
   */
  @Override
  public UserList set(String fieldName, Object value) {
    return (UserList) super.set(fieldName, value);
  }

}
