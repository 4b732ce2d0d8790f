package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for InvitationRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class InvitationRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String refereeEmail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> refereeEmails;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMessage() {
    return message;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRefereeEmail() {
    // The single-address field; the list field refereeEmails is separate, and this class does not
    // require only one of them to be set.
    return refereeEmail;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getRefereeEmails() {
    // Returns the stored list itself; null when absent.
    return refereeEmails;
  }

  /**
   * @param message message or {@code null} for none
   */
  public InvitationRequest setMessage(java.lang.String message) {
    this.message = message;
    return this;
  }

  /**
   * @param refereeEmail refereeEmail or {@code null} for none
   */
  public InvitationRequest setRefereeEmail(java.lang.String refereeEmail) {
    this.refereeEmail = refereeEmail;
    return this;
  }

  /**
   * @param refereeEmails refereeEmails or {@code null} for none
   */
  public InvitationRequest setRefereeEmails(java.util.List<String> refereeEmails) {
    // Stores the caller's list by reference; an empty list is kept as is, unlike null.
    this.refereeEmails = refereeEmails;
    return this;
  }

  @Override
  public InvitationRequest set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (InvitationRequest) super.set(fieldName, value);
  }

  @Override
  public InvitationRequest clone() {
    // Narrows the return type so callers need no cast.
    return (InvitationRequest) super.clone();
  }

}
