package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for PagedSessionList.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class PagedSessionList extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<EmptyResponse> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private PageRequest paging;

  /**
   * Narrows the return type for callers; items and paging may each be null.
   */
  @Override
  public PagedSessionList clone() {
    return (PagedSessionList) super.clone();
  }

  /**
   * Chaining override; names outside items and paging become extra keys.
   */
  @Override
  public PagedSessionList set(String fieldName, Object value) {
    return (PagedSessionList) super.set(fieldName, value);
  }

  static {
    // reference the element class when this class loads
    com.google.api.client.util.Data.nullOf(EmptyResponse.class);
  }

}
