package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for PagedResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class PagedResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<ScreentimeObject> items;

  static {
    // makes sure the element type of the items list is known to the JSON parser
    Data.nullOf(ScreentimeObject.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private ApiPaging paging;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ScreentimeObject> getItems() {
    // The element type is ScreentimeObject, which the static block registers with the parser
    // before any parsing happens.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PagedResponse setItems(java.util.List<ScreentimeObject> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiPaging getPaging() {
    // Null when the response carried no paging object.
    return paging;
  }

  /**
   * @param paging paging or {@code null} for none
   */
  public PagedResponse setPaging(ApiPaging paging) {
    this.paging = paging;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the PagedResponse type.
   */
  @Override
  public PagedResponse set(String fieldName, Object value) {
    return (PagedResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and PagedResponse is final.
   */
  @Override
  public PagedResponse clone() {
    return (PagedResponse) super.clone();
  }

}
