package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** 
 * A Braintree client token.
 *
 *
 */
public final class BraintreeClientToken extends com.google.api.client.json.GenericJson {

  /** 
   * The "clientToken" value.
   */
  @Key
  private String clientToken;

  /**
   * @return value or {@code null} for none
   */
  public String getClientToken() {
    // Returned exactly as received; null means the response had no "clientToken" key.
    return clientToken;
  }

  /**
   * @param clientToken clientToken or {@code null} for none
   */
  public BraintreeClientToken setClientToken(String clientToken) {
    this.clientToken = clientToken;
    return this;
  }

  @Override
  public BraintreeClientToken set(String fieldName, Object value) {
    // Cast is sound because the superclass set returns this same instance, keeping calls chained.
    return (BraintreeClientToken) super.set(fieldName, value);
  }

  @Override
  public BraintreeClientToken clone() {
    return (BraintreeClientToken) super.clone();
  }

}
