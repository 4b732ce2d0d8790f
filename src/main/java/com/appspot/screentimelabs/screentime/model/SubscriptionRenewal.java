package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for SubscriptionRenewal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class SubscriptionRenewal extends com.google.api.client.json.GenericJson {

  /**
   * The ID of the account.
   * The value may be {@code null}.
   */
  @Key
  private String accountId;

  /**
   * The time this renewal attempt was made.
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long attemptTime;
  /**
   * @return value or {@code null} for none
   */
  public String getAccountId() {
    // Null when the JSON had no accountId key.
    return accountId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getAttemptTime() {
    // Held as a Long but carried in JSON as a string, because of @JsonString. For example,
    // 1700000000000 is sent as "1700000000000".
    return attemptTime;
  }

  /**
   * The time this renewal was cancelled.
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long cancelledAt;
  /**
   * @return value or {@code null} for none
   */
  public Long getCancelledAt() {
    // Also string-encoded in JSON. Null means no cancellation time was sent, not time zero.
    return cancelledAt;
  }

  /**
   * Whether the charge was converted to another currency.
   * The value may be {@code null}.
   */
  @Key
  private Boolean converted;
  /**
   * @return value or {@code null} for none
   */
  public Boolean getConverted() {
    // A Boolean, not a boolean, so "not sent" (null) stays separate from false.
    return converted;
  }

  /**
   * Currency which indicates the states of currency after conversion.
   * The value may be {@code null}.
   */
  @Key
  private String convertedCurrency;
  /**
   * @return value or {@code null} for none
   */
  public String getConvertedCurrency() {
    // Only meaningful together with convertedCurrencyAmount and exchangeRate. This class does not
    // check that the three agree.
    return convertedCurrency;
  }

  /**
   * The charge in the converted currency.
   * The value may be {@code null}.
   */
  @Key
  private Double convertedCurrencyAmount;
  /**
   * @return value or {@code null} for none
   */
  public Double getConvertedCurrencyAmount() {
    // A Double, so amounts carry binary rounding. For example, 0.1 + 0.2 does not equal exactly
    // 0.3. Round before showing or comparing.
    return convertedCurrencyAmount;
  }

  /**
   * The creation time.
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long createdAt;
  /**
   * @return value or {@code null} for none
   */
  public Long getCreatedAt() {
    // String-encoded in JSON, like the other Long time fields here.
    return createdAt;
  }

  /**
   * Exchange rate used for the conversion.
   * The value may be {@code null}.
   */
  @Key
  private Double exchangeRate;
  /**
   * @return value or {@code null} for none
   */
  public Double getExchangeRate() {
    // Nothing here derives either amount from this rate. The server's values are kept as sent.
    return exchangeRate;
  }

  /**
   * The time this subscription will expire.
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long expiresAt;
  /**
   * @return value or {@code null} for none
   */
  public Long getExpiresAt() {
    // String-encoded in JSON. Null means not sent.
    return expiresAt;
  }

  /**
   * The unique ID of this renewal.
   * The value may be {@code null}.
   */
  @Key
  private String id;
  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    // Identifies this renewal. It is not the subscriptionId.
    return id;
  }

  /**
   * Last 4 of a credit card associated with the user
   * The value may be {@code null}.
   */
  @Key
  private String last4;
  /**
   * @return value or {@code null} for none
   */
  public String getLast4() {
    // Kept as a String, so leading zeros survive. For example, "0042" stays four characters.
    return last4;
  }

  /**
   * Currency used by the user to pay for the subscription
   * The value may be {@code null}.
   */
  @Key
  private String localCurrency;
  /**
   * @return value or {@code null} for none
   */
  public String getLocalCurrency() {
    // The paired amount is localCurrencyAmount. Either field may be null on its own.
    return localCurrency;
  }

  /**
   * The charge in the local currency.
   * The value may be {@code null}.
   */
  @Key
  private Double localCurrencyAmount;
  /**
   * @return value or {@code null} for none
   */
  public Double getLocalCurrencyAmount() {
    // A Double, with the same rounding caveat as convertedCurrencyAmount.
    return localCurrencyAmount;
  }

  /**
   * The time of the next renewal attempt.
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long nextAttemptAfter;
  /**
   * @return value or {@code null} for none
   */
  public Long getNextAttemptAfter() {
    // String-encoded in JSON. Null means no further attempt time was sent.
    return nextAttemptAfter;
  }

  /**
   * The payment provider.
   * The value may be {@code null}.
   */
  @Key
  private String paymentProvider;
  /**
   * @return value or {@code null} for none
   */
  public String getPaymentProvider() {
    // A free-form String. No set of allowed values is enforced here.
    return paymentProvider;
  }

  /**
   * The ID of the plan.
   * The value may be {@code null}.
   */
  @Key
  private String planId;
  /**
   * @return value or {@code null} for none
   */
  public String getPlanId() {
    // Null when the JSON had no planId key.
    return planId;
  }

  /**
   * If the renewal failed, the reason the provider gave
   * The value may be {@code null}.
   */
  @Key
  private String reasonCode;
  /**
   * @return value or {@code null} for none
   */
  public String getReasonCode() {
    // Documented as filled only on failure. The class does not link it to succeeded.
    return reasonCode;
  }

  /**
   * If the renewal failed, the reason the provider gave
   * The value may be {@code null}.
   */
  @Key
  private String reasonText;
  /**
   * @return value or {@code null} for none
   */
  public String getReasonText() {
    // Has the same description as reasonCode but is a separate JSON key.
    return reasonText;
  }

  /**
   * If renewal succeeded, but user got a refund
   * The value may be {@code null}.
   */
  @Key
  private Boolean refunded;
  /**
   * @return value or {@code null} for none
   */
  public Boolean getRefunded() {
    // A Boolean, so null stays separate from false.
    return refunded;
  }

  /**
   * Current status.
   * The value may be {@code null}.
   */
  @Key
  private String status;
  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    // A free-form String. No check ties it to succeeded or refunded.
    return status;
  }

  /**
   * The ID of the renewed subscription.
   * The value may be {@code null}.
   */
  @Key
  private String subscriptionId;
  /**
   * @return value or {@code null} for none
   */
  public String getSubscriptionId() {
    // Refers to the subscription being renewed.
    return subscriptionId;
  }

  /**
   * Whether renewal succeeded or failed
   * The value may be {@code null}.
   */
  @Key
  private Boolean succeeded;
  /**
   * @return value or {@code null} for none
   */
  public Boolean getSucceeded() {
    // Three-valued: true, false, or null when not sent.
    return succeeded;
  }

  /**
   * Transaction ID assigned by the provider
   * The value may be {@code null}.
   */
  @Key
  private String transactionId;
  /**
   * @return value or {@code null} for none
   */
  public String getTransactionId() {
    // Null when the JSON had no transactionId key.
    return transactionId;
  }

  /**
   * The ID of the account.
   * @param accountId accountId or {@code null} for none
   */
  public SubscriptionRenewal setAccountId(String accountId) {
    // Every setter below stores its value as given and returns this, so calls can be chained.
    this.accountId = accountId;
    return this;
  }

  /**
   * The time this renewal attempt was made.
   * @param attemptTime attemptTime or {@code null} for none
   */
  public SubscriptionRenewal setAttemptTime(Long attemptTime) {
    // Pass milliseconds or whatever unit the server uses. No conversion happens here.
    this.attemptTime = attemptTime;
    return this;
  }

  /**
   * The time this renewal was cancelled.
   * @param cancelledAt cancelledAt or {@code null} for none
   */
  public SubscriptionRenewal setCancelledAt(Long cancelledAt) {
    // Null removes the cancellation time from this object.
    this.cancelledAt = cancelledAt;
    return this;
  }

  /**
   * Whether the charge was converted to another currency.
   * @param converted converted or {@code null} for none
   */
  public SubscriptionRenewal setConverted(Boolean converted) {
    // Nothing here checks this flag against the converted fields.
    this.converted = converted;
    return this;
  }

  /**
   * Currency which indicates the states of currency after conversion.
   * @param convertedCurrency convertedCurrency or {@code null} for none
   */
  public SubscriptionRenewal setConvertedCurrency(String convertedCurrency) {
    this.convertedCurrency = convertedCurrency;
    return this;
  }

  /**
   * The charge in the converted currency.
   * @param convertedCurrencyAmount convertedCurrencyAmount or {@code null} for none
   */
  public SubscriptionRenewal setConvertedCurrencyAmount(Double convertedCurrencyAmount) {
    this.convertedCurrencyAmount = convertedCurrencyAmount;
    return this;
  }

  /**
   * The creation time.
   * @param createdAt createdAt or {@code null} for none
   */
  public SubscriptionRenewal setCreatedAt(Long createdAt) {
    // Stores the value as given. JSON output writes it as a string.
    this.createdAt = createdAt;
    return this;
  }

  /**
   * Exchange rate used for the conversion.
   * @param exchangeRate exchangeRate or {@code null} for none
   */
  public SubscriptionRenewal setExchangeRate(Double exchangeRate) {
    this.exchangeRate = exchangeRate;
    return this;
  }

  /**
   * The time this subscription will expire.
   * @param expiresAt expiresAt or {@code null} for none
   */
  public SubscriptionRenewal setExpiresAt(Long expiresAt) {
    // No ordering against createdAt is checked.
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * The unique ID of this renewal.
   * @param id id or {@code null} for none
   */
  public SubscriptionRenewal setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * Last 4 of a credit card associated with the user
   * @param last4 last4 or {@code null} for none
   */
  public SubscriptionRenewal setLast4(String last4) {
    this.last4 = last4;
    return this;
  }

  /**
   * Currency used by the user to pay for the subscription
   * @param localCurrency localCurrency or {@code null} for none
   */
  public SubscriptionRenewal setLocalCurrency(String localCurrency) {
    this.localCurrency = localCurrency;
    return this;
  }

  /**
   * The charge in the local currency.
   * @param localCurrencyAmount localCurrencyAmount or {@code null} for none
   */
  public SubscriptionRenewal setLocalCurrencyAmount(Double localCurrencyAmount) {
    // Stored exactly. No rounding is applied.
    this.localCurrencyAmount = localCurrencyAmount;
    return this;
  }

  /**
   * The time of the next renewal attempt.
   * @param nextAttemptAfter nextAttemptAfter or {@code null} for none
   */
  public SubscriptionRenewal setNextAttemptAfter(Long nextAttemptAfter) {
    // Stored as given and written to JSON as a string.
    this.nextAttemptAfter = nextAttemptAfter;
    return this;
  }

  /**
   * The payment provider.
   * @param paymentProvider paymentProvider or {@code null} for none
   */
  public SubscriptionRenewal setPaymentProvider(String paymentProvider) {
    this.paymentProvider = paymentProvider;
    return this;
  }

  /**
   * The ID of the plan.
   * @param planId planId or {@code null} for none
   */
  public SubscriptionRenewal setPlanId(String planId) {
    this.planId = planId;
    return this;
  }

  /**
   * If the renewal failed, the reason the provider gave
   * @param reasonCode reasonCode or {@code null} for none
   */
  public SubscriptionRenewal setReasonCode(String reasonCode) {
    this.reasonCode = reasonCode;
    return this;
  }

  /**
   * If the renewal failed, the reason the provider gave
   * @param reasonText reasonText or {@code null} for none
   */
  public SubscriptionRenewal setReasonText(String reasonText) {
    this.reasonText = reasonText;
    return this;
  }

  /**
   * If renewal succeeded, but user got a refund
   * @param refunded refunded or {@code null} for none
   */
  public SubscriptionRenewal setRefunded(Boolean refunded) {
    this.refunded = refunded;
    return this;
  }

  /**
   * Current status.
   * @param status status or {@code null} for none
   */
  public SubscriptionRenewal setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * The ID of the renewed subscription.
   * @param subscriptionId subscriptionId or {@code null} for none
   */
  public SubscriptionRenewal setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
    return this;
  }

  /**
   * Whether renewal succeeded or failed
   * @param succeeded succeeded or {@code null} for none
   */
  public SubscriptionRenewal setSucceeded(Boolean succeeded) {
    this.succeeded = succeeded;
    return this;
  }

  /**
   * Transaction ID assigned by the provider
   * @param transactionId transactionId or {@code null} for none
   */
  public SubscriptionRenewal setTransactionId(String transactionId) {
    this.transactionId = transactionId;
    return this;
  }

  /**
   * The cast keeps fluent calls typed as SubscriptionRenewal.
   */
  @Override
  public SubscriptionRenewal set(String fieldName, Object value) {
    return (SubscriptionRenewal) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as SubscriptionRenewal.
   */
  @Override
  public SubscriptionRenewal clone() {
    return (SubscriptionRenewal) super.clone();
  }

}
