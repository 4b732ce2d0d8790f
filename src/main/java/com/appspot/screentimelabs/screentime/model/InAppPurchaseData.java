package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for InAppPurchaseData.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class InAppPurchaseData extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String appStoreReceipt;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAppStoreReceipt() {
    // Null when absent; the receipt is kept as an opaque String.
    return appStoreReceipt;
  }

  /**
   * @param appStoreReceipt appStoreReceipt or {@code null} for none
   */
  public InAppPurchaseData setAppStoreReceipt(java.lang.String appStoreReceipt) {
    // Stores the value as given; no encoding or checking is applied here.
    this.appStoreReceipt = appStoreReceipt;
    return this;
  }

  @Override
  public InAppPurchaseData set(String fieldName, Object value) {
    // The cast is always valid because super.set returns this object.
    return (InAppPurchaseData) super.set(fieldName, value);
  }

  @Override
  public InAppPurchaseData clone() {
    // Narrows the return type so callers need no cast.
    return (InAppPurchaseData) super.clone();
  }

}
