/*
 * Carries one session record to and from the REST API as JSON. Each @Key field maps to the JSON
 * property of the same name, and each setter returns this so calls can be chained.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Session.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class Session extends com.google.api.client.json.GenericJson {
  @Key
  private AppInfo app;
  @Key
  private String deviceId;
  @JsonString @Key
  private Long end;
  @Key
  private String fgaInfo;
  @Key
  private String guid;
  @JsonString @Key
  private Long lastUpdated;
  @JsonString @Key
  private Long localId;
  @JsonString @Key
  private Long start;
  public AppInfo getApp() {
    return app;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public Long getEnd() {
    return end;
  }

  public String getFgaInfo() {
    return fgaInfo;
  }

  public String getGuid() {
    return guid;
  }

  public Long getLastUpdated() {
    return lastUpdated;
  }

  public Long getLocalId() {
    return localId;
  }

  public Long getStart() {
    return start;
  }

  public Session setApp(AppInfo app) {
    this.app = app;
    return this;
  }

  public Session setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public Session setEnd(Long end) {
    this.end = end;
    return this;
  }

  public Session setFgaInfo(String fgaInfo) {
    this.fgaInfo = fgaInfo;
    return this;
  }

  public Session setGuid(String guid) {
    this.guid = guid;
    return this;
  }

  public Session setLastUpdated(Long lastUpdated) {
    this.lastUpdated = lastUpdated;
    return this;
  }

  public Session setLocalId(Long localId) {
    this.localId = localId;
    return this;
  }

  public Session setStart(Long start) {
    this.start = start;
    return this;
  }

  @Override
  public Session set(String fieldName, Object value) {
    return (Session) super.set(fieldName, value);
  }

  /**
   * Overridden to narrow the return type to Session; GenericJson does the copying.
   */
  @Override
  public Session clone() {
    return (Session) super.clone();
  }

}
