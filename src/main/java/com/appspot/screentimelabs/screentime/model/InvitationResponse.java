package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for InvitationResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class InvitationResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer error;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer invalid;

  /**
   * The value may be {@code null}.
   */
  @Key
  private JsonMap result;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer success;

  /**
   * @return value or {@code null} for none
   */
  public Integer getError() {
    // Null when absent; a count field, so check for null before unboxing.
    return error;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getInvalid() {
    return invalid;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getResult() {
    // Its type is the JsonMap model class rather than a plain java.util.Map.
    return result;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSuccess() {
    // Null when absent; check for null before unboxing to int.
    return success;
  }

  /**
   * @param error error or {@code null} for none
   */
  public InvitationResponse setError(Integer error) {
    this.error = error;
    return this;
  }

  /**
   * @param invalid invalid or {@code null} for none
   */
  public InvitationResponse setInvalid(Integer invalid) {
    this.invalid = invalid;
    return this;
  }

  /**
   * @param result result or {@code null} for none
   */
  public InvitationResponse setResult(JsonMap result) {
    // Stores the reference; null removes the key from the serialized output.
    this.result = result;
    return this;
  }

  /**
   * @param success success or {@code null} for none
   */
  public InvitationResponse setSuccess(Integer success) {
    this.success = success;
    return this;
  }

  @Override
  public InvitationResponse set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (InvitationResponse) super.set(fieldName, value);
  }

  @Override
  public InvitationResponse clone() {
    // Narrows the return type so callers need no cast.
    return (InvitationResponse) super.clone();
  }

}
