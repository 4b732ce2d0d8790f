package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for PushRegistrationRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PushRegistrationRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String provider;

  /**
   * @return value or {@code null} for none
   */
  public String getProvider() {
    return provider;
  }

  /**
   * @param provider provider or {@code null} for none
   */
  public PushRegistrationRequest setProvider(String provider) {
    // provider is a free-form string. No value is checked here, and null omits the key.
    this.provider = provider;
    return this;
  }

  @Override
  public PushRegistrationRequest set(String fieldName, Object value) {
    // The override narrows the return type for chaining, and unknown names become extra keys.
    return (PushRegistrationRequest) super.set(fieldName, value);
  }

  @Override
  public PushRegistrationRequest clone() {
    // The clone is made by GenericJson, and the cast is valid.
    return (PushRegistrationRequest) super.clone();
  }

}
