package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for EmptyResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class EmptyResponse extends com.google.api.client.json.GenericJson {

  /**
   * This model declares no fields, so a copy carries only the extra keys the server sent.
   */
  @Override
  public EmptyResponse clone() {
    return (EmptyResponse) super.clone();
  }

  /**
   * Any key set here goes out as an extra JSON member, because no declared field can match it.
   */
  @Override
  public EmptyResponse set(String fieldName, Object value) {
    return (EmptyResponse) super.set(fieldName, value);
  }

}
