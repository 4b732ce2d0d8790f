package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UsageSync.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class UsageSync extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long sessionLastUpdatedDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UsageSession> sessions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebHistoryEntry> webHistory;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WebSearch> webSearches;

  /**
   * Narrows the return type for callers; the nested lists are copied too.
   */
  @Override
  public UsageSync clone() {
    return (UsageSync) super.clone();
  }

  public Long getSessionLastUpdatedDate() {
    return sessionLastUpdatedDate;
  }

  /**
   * Returns the live list, not a copy; null means no sessions key was present.
   */
  public List<UsageSession> getSessions() {
    return sessions;
  }

  /**
   * Chaining override; webHistory and webSearches can be set only this way because they have no
   * typed setter.
   */
  @Override
  public UsageSync set(String fieldName, Object value) {
    return (UsageSync) super.set(fieldName, value);
  }

  /**
   * Stores the given list itself, so later changes to it affect what is serialized.
   */
  public UsageSync setSessions(List<UsageSession> sessions) {
    this.sessions = sessions;
    return this;
  }

  static {
    // reference the element classes when this class loads
    com.google.api.client.util.Data.nullOf(UsageSession.class);
    // Runs when this class loads, before any parse, so the element type of webHistory is known.
    com.google.api.client.util.Data.nullOf(WebHistoryEntry.class);
    // The same is done for the webSearches elements.
    com.google.api.client.util.Data.nullOf(WebSearch.class);
  }

}
