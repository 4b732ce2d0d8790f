package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for PushRegistrationResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PushRegistrationResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private FirebaseRegistration firebaseRegistration;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String provider;

  /**
   * @return value or {@code null} for none
   */
  public FirebaseRegistration getFirebaseRegistration() {
    return firebaseRegistration;
  }

  /**
   * @param firebaseRegistration firebaseRegistration or {@code null} for none
   */
  public PushRegistrationResponse setFirebaseRegistration(FirebaseRegistration firebaseRegistration) {
    // FirebaseRegistration is nested as its own JSON object. A null value omits the key.
    this.firebaseRegistration = firebaseRegistration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProvider() {
    return provider;
  }

  /**
   * @param provider provider or {@code null} for none
   */
  public PushRegistrationResponse setProvider(String provider) {
    // provider is set independently of firebaseRegistration. Nothing here checks that the two
    // agree.
    this.provider = provider;
    return this;
  }

  @Override
  public PushRegistrationResponse set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PushRegistrationResponse) super.set(fieldName, value);
  }

  @Override
  public PushRegistrationResponse clone() {
    // GenericJson does the copy, and the nested registration object is shared by reference.
    return (PushRegistrationResponse) super.clone();
  }

}
