package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for UsageSession.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class UsageSession extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private AppInfo app;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceId;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long end;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String fgaInfo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String guid;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long lastUpdated;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long localId;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long start;

  @Override
  public UsageSession clone() {
    return (UsageSession) super.clone();
  }

  /**
   * Returns the nested object itself, not a copy; changes through it alter this session.
   */
  public AppInfo getApp() {
    return app;
  }

  /**
   * Null when no end was sent; a session without an end cannot give a duration.
   */
  public Long getEnd() {
    return end;
  }

  public String getGuid() {
    return guid;
  }

  /**
   * Null when absent; unboxing it to a long throws a NullPointerException.
   */
  public Long getLocalId() {
    return localId;
  }

  public Long getStart() {
    return start;
  }

  /**
   * Chaining override; a name matching no field is kept as an extra key.
   */
  @Override
  public UsageSession set(String fieldName, Object value) {
    return (UsageSession) super.set(fieldName, value);
  }

  /**
   * Holds the given object itself, so later changes to it show up in this session.
   */
  public UsageSession setApp(AppInfo app) {
    this.app = app;
    return this;
  }

  public UsageSession setEnd(Long end) {
    this.end = end;
    return this;
  }

  /**
   * The fgaInfo field has no getter; it is only written for the outgoing request.
   */
  public UsageSession setFgaInfo(String fgaInfo) {
    this.fgaInfo = fgaInfo;
    return this;
  }

  public UsageSession setGuid(String guid) {
    this.guid = guid;
    return this;
  }

  /**
   * Stored as a Long and written as a JSON string, so values above 2^53 survive JSON clients that
   * parse numbers as doubles.
   */
  public UsageSession setLocalId(Long localId) {
    this.localId = localId;
    return this;
  }

  public UsageSession setStart(Long start) {
    this.start = start;
    return this;
  }

}
