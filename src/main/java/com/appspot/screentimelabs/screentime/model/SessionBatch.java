package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for SessionBatch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class SessionBatch extends com.google.api.client.json.GenericJson {
  /**
   * The value may be {@code null}.
   */
  @JsonString @Key
  private Long sessionLastUpdatedDate;
  /**
   * An absent key leaves this list null, not empty, so callers must check for null before
   * iterating.
   */
  @Key
  private List<Session> sessions;
  @Key
  private List<WebHistory> webHistory;
  @Key
  private List<WebSearch> webSearches;

  static {
    // Reference the element classes of the lists above
    Data.nullOf(Session.class);
    // WebHistory and WebSearch are listed here too, so that every list element type in this class
    // is named.
    Data.nullOf(WebHistory.class);
    Data.nullOf(WebSearch.class);
  }

  public Long getSessionLastUpdatedDate() {
    return sessionLastUpdatedDate;
  }

  public List<Session> getSessions() {
    return sessions;
  }

  public List<WebHistory> getWebHistory() {
    return webHistory;
  }

  public List<WebSearch> getWebSearches() {
    return webSearches;
  }

  public SessionBatch setSessionLastUpdatedDate(Long sessionLastUpdatedDate) {
    this.sessionLastUpdatedDate = sessionLastUpdatedDate;
    return this;
  }

  /**
   * The list is stored by reference with no copy. Changes the caller makes afterwards show up in
   * this batch and in what it serializes.
   */
  public SessionBatch setSessions(List<Session> sessions) {
    this.sessions = sessions;
    return this;
  }

  public SessionBatch setWebHistory(List<WebHistory> webHistory) {
    this.webHistory = webHistory;
    return this;
  }

  public SessionBatch setWebSearches(List<WebSearch> webSearches) {
    this.webSearches = webSearches;
    return this;
  }

  @Override
  public SessionBatch set(String fieldName, Object value) {
    // Keeps SessionBatch as the return type, so the call can sit in a chain of setters.
    return (SessionBatch) super.set(fieldName, value);
  }

  @Override
  public SessionBatch clone() {
    return (SessionBatch) super.clone();
  }

}
