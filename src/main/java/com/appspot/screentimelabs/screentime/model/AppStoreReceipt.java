package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Parsed App Store receipt. Fields may be null.
 */
public final class AppStoreReceipt extends com.google.api.client.json.GenericJson
{
	/**
	 * Time when the App Store cancelled the transaction, in milliseconds.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long cancellationDate;

	/**
	 * Reason the App Store cancelled the transaction.
	 * The value may be {@code null}.
	 */
	@Key
	private String cancellationReason;

	/**
	 * Reason a subscription expired.
	 * The value may be {@code null}.
	 */
	@Key
	private String expirationIntent;

	/**
	 * Expiry timestamp in milliseconds of a subscription.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long expiresDate;

	/**
	 * Timestamp in milliseconds of the original purchase.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long originalPurchaseDate;

	/**
	 * The transaction identifier of the original purchase.
	 * The value may be {@code null}.
	 */
	@Key
	private String originalTransactionId;

	/**
	 * The product identifier of the in app purchase.
	 * The value may be {@code null}.
	 */
	@Key
	private String productId;

	/**
	 * Timestamp in milliseconds of the purchase.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long purchaseDate;

	/**
	 * The number of products purchased.
	 * The value may be {@code null}.
	 */
	@Key
	private Integer quantity;

	/**
	 * The renewal status for the auto-renewable subscription.
	 * The value may be {@code null}.
	 */
	@Key
	private String subscriptionAutoRenewStatus;

	/**
	 * The subscription retry flag.
	 * The value may be {@code null}.
	 */
	@Key
	private String subscriptionRetryFlag;

	/**
	 * The identifier of the transaction.
	 * The value may be {@code null}.
	 */
	@Key
	private String transactionId;

	/**
	 * Time when the App Store cancelled the transaction, in milliseconds.
	 * @return value or {@code null} for none
	 */
	public Long getCancellationDate() {
		// Milliseconds from a JSON string; null means no cancellation was recorded.
		return cancellationDate;
	}

	/**
	 * Reason the App Store cancelled the transaction.
	 * @return value or {@code null} for none
	 */
	public String getCancellationReason() {
		return cancellationReason;
	}

	/**
	 * Reason a subscription expired.
	 * @return value or {@code null} for none
	 */
	public String getExpirationIntent() {
		// Kept as the raw string; its codes are not mapped here.
		return expirationIntent;
	}

	/**
	 * Expiry timestamp in milliseconds of a subscription.
	 * @return value or {@code null} for none
	 */
	public Long getExpiresDate() {
		// Milliseconds sent as a JSON string because of @JsonString; null when the receipt has no
		// expiry.
		return expiresDate;
	}

	/**
	 * Timestamp in milliseconds of the original purchase.
	 * @return value or {@code null} for none
	 */
	public Long getOriginalPurchaseDate() {
		// Differs from purchaseDate on renewals, where it keeps the first purchase time.
		return originalPurchaseDate;
	}

	/**
	 * The transaction identifier of the original purchase.
	 * @return value or {@code null} for none
	 */
	public String getOriginalTransactionId() {
		// Stays the same across renewals, so it links the transactions of one subscription.
		return originalTransactionId;
	}

	/**
	 * The product identifier of the in app purchase.
	 * @return value or {@code null} for none
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * Timestamp in milliseconds of the purchase.
	 * @return value or {@code null} for none
	 */
	public Long getPurchaseDate() {
		// Milliseconds, read from a JSON string through @JsonString.
		return purchaseDate;
	}

	/**
	 * The number of products purchased.
	 * @return value or {@code null} for none
	 */
	public Integer getQuantity() {
		// Boxed so that a missing quantity stays null instead of reading as zero.
		return quantity;
	}

	/**
	 * The renewal status for the auto-renewable subscription.
	 * @return value or {@code null} for none
	 */
	public String getSubscriptionAutoRenewStatus() {
		// Text rather than a Boolean, so callers compare the raw value.
		return subscriptionAutoRenewStatus;
	}

	/**
	 * The subscription retry flag.
	 * @return value or {@code null} for none
	 */
	public String getSubscriptionRetryFlag() {
		// Raw string flag; it is not turned into a Boolean here.
		return subscriptionRetryFlag;
	}

	/**
	 * The identifier of the transaction.
	 * @return value or {@code null} for none
	 */
	public String getTransactionId() {
		// Unique to this transaction, unlike originalTransactionId.
		return transactionId;
	}

	/**
	 * Time when the App Store cancelled the transaction, in milliseconds.
	 * @param cancellationDate cancellationDate or {@code null} for none
	 */
	public AppStoreReceipt setCancellationDate(Long cancellationDate) {
		// Written out as a JSON string because of @JsonString.
		this.cancellationDate = cancellationDate;
		return this;
	}

	/**
	 * Reason the App Store cancelled the transaction.
	 * @param cancellationReason cancellationReason or {@code null} for none
	 */
	public AppStoreReceipt setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
		return this;
	}

	/**
	 * Reason a subscription expired.
	 * @param expirationIntent expirationIntent or {@code null} for none
	 */
	public AppStoreReceipt setExpirationIntent(String expirationIntent) {
		this.expirationIntent = expirationIntent;
		return this;
	}

	/**
	 * Expiry timestamp in milliseconds of a subscription.
	 * @param expiresDate expiresDate or {@code null} for none
	 */
	public AppStoreReceipt setExpiresDate(Long expiresDate) {
		// Written out as a JSON string because of @JsonString.
		this.expiresDate = expiresDate;
		return this;
	}

	/**
	 * Timestamp in milliseconds of the original purchase.
	 * @param originalPurchaseDate originalPurchaseDate or {@code null} for none
	 */
	public AppStoreReceipt setOriginalPurchaseDate(Long originalPurchaseDate) {
		this.originalPurchaseDate = originalPurchaseDate;
		return this;
	}

	/**
	 * The transaction identifier of the original purchase.
	 * @param originalTransactionId originalTransactionId or {@code null} for none
	 */
	public AppStoreReceipt setOriginalTransactionId(String originalTransactionId) {
		this.originalTransactionId = originalTransactionId;
		return this;
	}

	/**
	 * The product identifier of the in app purchase.
	 * @param productId productId or {@code null} for none
	 */
	public AppStoreReceipt setProductId(String productId) {
		this.productId = productId;
		return this;
	}

	/**
	 * Timestamp in milliseconds of the purchase.
	 * @param purchaseDate purchaseDate or {@code null} for none
	 */
	public AppStoreReceipt setPurchaseDate(Long purchaseDate) {
		this.purchaseDate = purchaseDate;
		return this;
	}

	/**
	 * The number of products purchased.
	 * @param quantity quantity or {@code null} for none
	 */
	public AppStoreReceipt setQuantity(Integer quantity) {
		this.quantity = quantity;
		return this;
	}

	/**
	 * The renewal status for the auto-renewable subscription.
	 * @param subscriptionAutoRenewStatus subscriptionAutoRenewStatus or {@code null} for none
	 */
	public AppStoreReceipt setSubscriptionAutoRenewStatus(String subscriptionAutoRenewStatus) {
		this.subscriptionAutoRenewStatus = subscriptionAutoRenewStatus;
		return this;
	}

	/**
	 * The subscription retry flag.
	 * @param subscriptionRetryFlag subscriptionRetryFlag or {@code null} for none
	 */
	public AppStoreReceipt setSubscriptionRetryFlag(String subscriptionRetryFlag) {
		this.subscriptionRetryFlag = subscriptionRetryFlag;
		return this;
	}

	/**
	 * The identifier of the transaction.
	 * @param transactionId transactionId or {@code null} for none
	 */
	public AppStoreReceipt setTransactionId(String transactionId) {
		this.transactionId = transactionId;
		return this;
	}

	/**
	 * Narrowed return type so chained calls keep the concrete type.
	 */
	@Override
	public AppStoreReceipt set(String fieldName, Object value) {
		return (AppStoreReceipt) super.set(fieldName, value);
	}

	/**
	 * The copy keeps the AppStoreReceipt runtime class, so the cast holds.
	 */
	@Override
	public AppStoreReceipt clone() {
		return (AppStoreReceipt) super.clone();
	}

}
