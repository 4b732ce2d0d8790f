package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for Password.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Password extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String newPassword;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String oldPassword;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNewPassword() {
    return newPassword;
  }

  /**
   * @param newPassword newPassword or {@code null} for none
   */
  public Password setNewPassword(java.lang.String newPassword) {
    // Null drops the key from the request body.
    this.newPassword = newPassword;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getOldPassword() {
    return oldPassword;
  }

  /**
   * @param oldPassword oldPassword or {@code null} for none
   */
  public Password setOldPassword(java.lang.String oldPassword) {
    this.oldPassword = oldPassword;
    return this;
  }

  @Override
  public Password set(String fieldName, Object value) {
    // The override narrows the return type so chained calls keep returning Password. An unknown
    // field name is stored as an extra JSON key.
    return (Password) super.set(fieldName, value);
  }

  @Override
  public Password clone() {
    // The cast after GenericJson.clone always holds for this final class.
    return (Password) super.clone();
  }

}
