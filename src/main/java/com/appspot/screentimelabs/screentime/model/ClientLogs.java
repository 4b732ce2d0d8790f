package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

import java.util.List;

/**
 * Model definition for ClientLogs.
 */
@SuppressWarnings("javadoc")
public final class ClientLogs extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private String accId;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String accUserId;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String deviceId;

  /**
   * Value may be {@code null}.
   */
  @Key
  private List<LogItem> items;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String parentId;

  /**
   * @return value or {@code null} for none
   */
  public String getAccId() {
    // The id fields are independent strings. None is required here, and nothing links them.
    return accId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAccUserId() {
    return accUserId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<LogItem> getItems() {
    // Returns the live list, so edits alter the logs this object will send. Null when absent.
    return items;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getParentId() {
    return parentId;
  }

  /**
   * @param accId accId or {@code null} for none
   */
  public ClientLogs setAccId(String accId) {
    this.accId = accId;
    return this;
  }

  /**
   * @param accUserId accUserId or {@code null} for none
   */
  public ClientLogs setAccUserId(String accUserId) {
    this.accUserId = accUserId;
    return this;
  }

  /**
   * @param deviceId deviceId or {@code null} for none
   */
  public ClientLogs setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ClientLogs setItems(List<LogItem> items) {
    // Keeps the given list reference, so later changes to that list are reflected here.
    this.items = items;
    return this;
  }

  /**
   * @param parentId parentId or {@code null} for none
   */
  public ClientLogs setParentId(String parentId) {
    this.parentId = parentId;
    return this;
  }

  @Override
  public ClientLogs set(String fieldName, Object value) {
    // Narrows the result to ClientLogs for chaining.
    return (ClientLogs) super.set(fieldName, value);
  }

  @Override
  public ClientLogs clone() {
    // The cast holds because the superclass clone keeps the runtime class.
    return (ClientLogs) super.clone();
  }

}
