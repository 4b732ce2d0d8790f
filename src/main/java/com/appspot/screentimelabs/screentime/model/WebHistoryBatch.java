package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for WebHistoryBatch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class WebHistoryBatch extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebHistory> webHistory;
  /**
   * @return value or {@code null} for none
   */
  public List<WebHistory> getWebHistory() {
    // Maps to the JSON key "webHistory", not "items" as in WebHistoryCollection.
    return webHistory;
  }

  /**
   * @param webHistory webHistory or {@code null} for none
   */
  public WebHistoryBatch setWebHistory(List<WebHistory> webHistory) {
    // Stores the reference as given. Null clears the field.
    this.webHistory = webHistory;
    return this;
  }

  /**
   * The cast keeps chained calls typed as WebHistoryBatch.
   */
  @Override
  public WebHistoryBatch set(String fieldName, Object value) {
    return (WebHistoryBatch) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as WebHistoryBatch.
   */
  @Override
  public WebHistoryBatch clone() {
    return (WebHistoryBatch) super.clone();
  }

}
