package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Wraps one command string; the content is opaque and not parsed here.
 */
public final class MDMCommandWrapper extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String command;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCommand() {
    return command;
  }
  
  /**
   * @param command command or {@code null} for none
   */
  public MDMCommandWrapper setCommand(java.lang.String command) {
    this.command = command;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public MDMCommandWrapper set(String fieldName, Object value) {
    return (MDMCommandWrapper) super.set(fieldName, value);
  }
  
  @Override
  public MDMCommandWrapper clone() {
    return (MDMCommandWrapper) super.clone();
  }
  
}
