package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Order record; the date, currency and amount fields use model types rather than Long or String.
 */
public final class Order extends com.google.api.client.json.GenericJson {
  @Key
  private java.lang.String accountId;
  @Key
  private Boolean cancellationDueToStripeMigration;
  /**
   * DateTime here, unlike the epoch Long fields elsewhere, so its wire format comes from that
   * type.
   */
  @Key
  private DateTime cancellationTimestamp;
  /**
   * Currency is a model type, not a plain string code.
   */
  @Key
  private Currency currency;
  @Key
  private DateTime expiryDate;
  @Key
  private java.lang.String id;
  /**
   * BigDecimal keeps the amount exact, with no binary rounding as with Double.
   */
  @Key
  private BigDecimal initialPayment;
  @Key
  private java.lang.String name;
  @Key
  private DateTime orderTimestamp;
  /**
   * playSku and playToken are opaque strings stored as given.
   */
  @Key
  private java.lang.String playSku;
  @Key
  private java.lang.String playToken;
  /**
   * Integer month count; no range is checked here.
   */
  @Key
  private Integer recurringOffsetMonths;
  /**
   * BigDecimal, matching initialPayment, so both amounts keep the same precision.
   */
  @Key
  private BigDecimal recurringPayment;
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountId() {
    return accountId;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getCancellationDueToStripeMigration() {
    return cancellationDueToStripeMigration;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public DateTime getCancellationTimestamp() {
    return cancellationTimestamp;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Currency getCurrency() {
    return currency;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public DateTime getExpiryDate() {
    return expiryDate;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    return id;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public BigDecimal getInitialPayment() {
    return initialPayment;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public DateTime getOrderTimestamp() {
    return orderTimestamp;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPlaySku() {
    return playSku;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPlayToken() {
    return playToken;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getRecurringOffsetMonths() {
    return recurringOffsetMonths;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public BigDecimal getRecurringPayment() {
    return recurringPayment;
  }
  
  /**
   * @param accountId accountId or {@code null} for none
   */
  public Order setAccountId(java.lang.String accountId) {
    this.accountId = accountId;
    return this;
  }
  
  /**
   * @param cancellationDueToStripeMigration cancellationDueToStripeMigration or {@code null} for none
   */
  public Order setCancellationDueToStripeMigration(Boolean cancellationDueToStripeMigration) {
    this.cancellationDueToStripeMigration = cancellationDueToStripeMigration;
    return this;
  }
  
  /**
   * @param cancellationTimestamp cancellationTimestamp or {@code null} for none
   */
  public Order setCancellationTimestamp(DateTime cancellationTimestamp) {
    this.cancellationTimestamp = cancellationTimestamp;
    return this;
  }
  
  /**
   * @param currency currency or {@code null} for none
   */
  public Order setCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }
  
  /**
   * @param expiryDate expiryDate or {@code null} for none
   */
  public Order setExpiryDate(DateTime expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }
  
  /**
   * @param id id or {@code null} for none
   */
  public Order setId(java.lang.String id) {
    this.id = id;
    return this;
  }
  
  /**
   * @param initialPayment initialPayment or {@code null} for none
   */
  public Order setInitialPayment(BigDecimal initialPayment) {
    this.initialPayment = initialPayment;
    return this;
  }
  
  /**
   * @param name name or {@code null} for none
   */
  public Order setName(java.lang.String name) {
    this.name = name;
    return this;
  }
  
  /**
   * @param orderTimestamp orderTimestamp or {@code null} for none
   */
  public Order setOrderTimestamp(DateTime orderTimestamp) {
    this.orderTimestamp = orderTimestamp;
    return this;
  }
  
  /**
   * @param playSku playSku or {@code null} for none
   */
  public Order setPlaySku(java.lang.String playSku) {
    this.playSku = playSku;
    return this;
  }
  
  /**
   * @param playToken playToken or {@code null} for none
   */
  public Order setPlayToken(java.lang.String playToken) {
    this.playToken = playToken;
    return this;
  }
  
  /**
   * @param recurringOffsetMonths recurringOffsetMonths or {@code null} for none
   */
  public Order setRecurringOffsetMonths(Integer recurringOffsetMonths) {
    this.recurringOffsetMonths = recurringOffsetMonths;
    return this;
  }
  
  /**
   * @param recurringPayment recurringPayment or {@code null} for none
   */
  public Order setRecurringPayment(BigDecimal recurringPayment) {
    this.recurringPayment = recurringPayment;
    return this;
  }
  
  /**
   * Narrows the inherited set return type for chaining.
   */
  @Override
  public Order set(String fieldName, Object value) {
    return (Order) super.set(fieldName, value);
  }
  
  /**
   * Cast holds because the parent's clone keeps the runtime class.
   */
  @Override
  public Order clone() {
    return (Order) super.clone();
  }
  
}
