package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** 
 * A response while updating parent's subscription using an AppStore receipt.
 * This response contains an app store receipt as well. :-)
 *
 *
 */
public final class AppStoreReceiptResponse extends com.google.api.client.json.GenericJson {

  /** 
   * The "environment" value.
   */
  @Key
  private String environment;

  /** 
   * The "latestReceipt" value.
   */
  @Key
  private String latestReceipt;

  /** 
   * The "latestReceipts" value.
   */
  @Key
  private List<AppStoreReceipt> latestReceipts;

  /** 
   * The "status" value.
   */
  @Key
  private Integer status;

  /**
   * @return value or {@code null} for none
   */
  public String getEnvironment() {
    // Null means the response carried no "environment" key; a present but empty value comes back
    // as an empty string.
    return environment;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLatestReceipt() {
    return latestReceipt;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<AppStoreReceipt> getLatestReceipts() {
    // The list is returned as held, so changes made through it show up in this response and in any
    // later serialization.
    return latestReceipts;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getStatus() {
    return status;
  }

  /**
   * @param environment environment or {@code null} for none
   */
  public AppStoreReceiptResponse setEnvironment(String environment) {
    this.environment = environment;
    return this;
  }

  /**
   * @param latestReceipt latestReceipt or {@code null} for none
   */
  public AppStoreReceiptResponse setLatestReceipt(String latestReceipt) {
    this.latestReceipt = latestReceipt;
    return this;
  }

  /**
   * @param latestReceipts latestReceipts or {@code null} for none
   */
  public AppStoreReceiptResponse setLatestReceipts(List<AppStoreReceipt> latestReceipts) {
    // The list is stored as given, not copied; a caller that keeps editing it also edits this
    // response.
    this.latestReceipts = latestReceipts;
    return this;
  }

  /**
   * @param status status or {@code null} for none
   */
  public AppStoreReceiptResponse setStatus(Integer status) {
    // The boxed Integer keeps "absent" (null) apart from a status of zero, which a primitive int
    // could not do.
    this.status = status;
    return this;
  }

  @Override
  public AppStoreReceiptResponse set(String fieldName, Object value) {
    // The cast holds because the superclass set returns this same instance; it lets calls stay
    // chained on the concrete type.
    return (AppStoreReceiptResponse) super.set(fieldName, value);
  }

  @Override
  public AppStoreReceiptResponse clone() {
    // The cast holds because the superclass clone builds an object of the runtime class, which is
    // this final class.
    return (AppStoreReceiptResponse) super.clone();
  }

}
