package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for ParentEmailPreferences.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ParentEmailPreferences extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean subscribedGeneral;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean subscribedNotifications;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean subscribedReports;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSubscribedGeneral() {
    return subscribedGeneral;
  }

  /**
   * @param subscribedGeneral subscribedGeneral or {@code null} for none
   */
  public ParentEmailPreferences setSubscribedGeneral(java.lang.Boolean subscribedGeneral) {
    // The setter returns this so calls can be chained, and passing null clears the preference.
    this.subscribedGeneral = subscribedGeneral;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSubscribedNotifications() {
    return subscribedNotifications;
  }

  /**
   * @param subscribedNotifications subscribedNotifications or {@code null} for none
   */
  public ParentEmailPreferences setSubscribedNotifications(java.lang.Boolean subscribedNotifications) {
    this.subscribedNotifications = subscribedNotifications;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSubscribedReports() {
    return subscribedReports;
  }

  /**
   * @param subscribedReports subscribedReports or {@code null} for none
   */
  public ParentEmailPreferences setSubscribedReports(java.lang.Boolean subscribedReports) {
    this.subscribedReports = subscribedReports;
    return this;
  }

  /**
   * A null preference is left out of the serialized JSON, so null means unset and is distinct from
   * false.
   */
  @Override
  public ParentEmailPreferences set(String fieldName, Object value) {
    // GenericJson.set returns the base type, so this override casts it back so chained calls keep
    // the concrete type. A name that matches a @Key field writes that field, and any other name is
    // kept as an unknown key that is still serialized.
    return (ParentEmailPreferences) super.set(fieldName, value);
  }

  @Override
  public ParentEmailPreferences clone() {
    // The clone comes from GenericJson and its cast is always valid. The Boolean fields are
    // immutable, so sharing them between the copy and the original is harmless.
    return (ParentEmailPreferences) super.clone();
  }

}
