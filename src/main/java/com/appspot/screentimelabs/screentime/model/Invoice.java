package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * JSON model for an invoice; every field is a boxed type, so null means the key was absent from
 * the payload.
 */
public final class Invoice extends com.google.api.client.json.GenericJson {
  @Key
  private Integer amountDue;
  /**
   * JsonString makes this Long travel as a JSON string rather than a number, which keeps 64-bit
   * values exact for JSON readers that parse numbers as doubles.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long applicationFee;
  @Key
  private Integer attemptCount;
  @Key
  private Boolean attempted;
  @Key
  private java.lang.String charge;
  @Key
  private Boolean closed;
  /**
   * Sent as a JSON string, like the other Long timestamps in this class.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long created;
  /**
   * Plain string; no currency code check is made here.
   */
  @Key
  private java.lang.String currency;
  @Key
  private java.lang.String customer;
  /**
   * Sent as a JSON string; changing the Java type away from Long would drop that quoting.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long date;
  @Key
  private java.lang.String description;
  /**
   * Nested model object; it is parsed as its own Discount type, not as a map.
   */
  @Key
  private Discount discount;
  @Key
  private Integer endingBalance;
  @Key
  private Boolean forgiven;
  @Key
  private java.lang.String id;
  /**
   * Held as a raw string, so line items are not parsed into objects here.
   */
  @Key
  private java.lang.String lines;
  @Key
  private Boolean livemode;
  /**
   * Free-form keys land in JsonMap, which declares no fields of its own.
   */
  @Key
  private JsonMap metadata;
  /**
   * Sent as a JSON string; null when the key is absent.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long nextPaymentAttempt;
  @Key
  private Boolean paid;
  /**
   * periodEnd and periodStart are both sent as JSON strings; nothing here checks that the start is
   * not after the end.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long periodEnd;
  @com.google.api.client.json.JsonString
  @Key
  private Long periodStart;
  @Key
  private java.lang.String receiptNumber;
  /**
   * Amount fields are Integer, not Long, so values beyond 2147483647 cannot be held.
   */
  @Key
  private Integer startingBalance;
  @Key
  private java.lang.String statementDescriptor;
  @Key
  private java.lang.String subscription;
  /**
   * Sent as a JSON string like the other Long fields.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long subscriptionProrationDate;
  @Key
  private Integer subtotal;
  @Key
  private Integer tax;
  /**
   * Double, unlike the Integer amount fields, so fractional percentages such as 8.25 survive.
   */
  @Key
  private Double taxPercent;
  @Key
  private Integer total;
  /**
   * Sent as a JSON string; null when the key is absent.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long webhooksDeliveredAt;
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getAmountDue() {
    return amountDue;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getApplicationFee() {
    return applicationFee;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getAttemptCount() {
    return attemptCount;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getAttempted() {
    return attempted;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCharge() {
    return charge;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getClosed() {
    return closed;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getCreated() {
    return created;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCurrency() {
    return currency;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCustomer() {
    return customer;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getDate() {
    return date;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Discount getDiscount() {
    return discount;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getEndingBalance() {
    return endingBalance;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getForgiven() {
    return forgiven;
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
  public java.lang.String getLines() {
    return lines;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getLivemode() {
    return livemode;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public JsonMap getMetadata() {
    return metadata;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getNextPaymentAttempt() {
    return nextPaymentAttempt;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Boolean getPaid() {
    return paid;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getPeriodEnd() {
    return periodEnd;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getPeriodStart() {
    return periodStart;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getReceiptNumber() {
    return receiptNumber;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getStartingBalance() {
    return startingBalance;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStatementDescriptor() {
    return statementDescriptor;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSubscription() {
    return subscription;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getSubscriptionProrationDate() {
    return subscriptionProrationDate;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getSubtotal() {
    return subtotal;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getTax() {
    return tax;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Double getTaxPercent() {
    return taxPercent;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Integer getTotal() {
    return total;
  }
  
  /**
   * @return value or {@code null} for none
   */
  public Long getWebhooksDeliveredAt() {
    return webhooksDeliveredAt;
  }
  
  /**
   * @param amountDue amountDue or {@code null} for none
   */
  public Invoice setAmountDue(Integer amountDue) {
    // Setters store the reference as given and return this so calls can be chained.
    this.amountDue = amountDue;
    return this;
  }
  
  /**
   * @param applicationFee applicationFee or {@code null} for none
   */
  public Invoice setApplicationFee(Long applicationFee) {
    this.applicationFee = applicationFee;
    return this;
  }
  
  /**
   * @param attemptCount attemptCount or {@code null} for none
   */
  public Invoice setAttemptCount(Integer attemptCount) {
    this.attemptCount = attemptCount;
    return this;
  }
  
  /**
   * @param attempted attempted or {@code null} for none
   */
  public Invoice setAttempted(Boolean attempted) {
    this.attempted = attempted;
    return this;
  }
  
  /**
   * @param charge charge or {@code null} for none
   */
  public Invoice setCharge(java.lang.String charge) {
    this.charge = charge;
    return this;
  }
  
  /**
   * @param closed closed or {@code null} for none
   */
  public Invoice setClosed(Boolean closed) {
    this.closed = closed;
    return this;
  }
  
  /**
   * @param created created or {@code null} for none
   */
  public Invoice setCreated(Long created) {
    this.created = created;
    return this;
  }
  
  /**
   * @param currency currency or {@code null} for none
   */
  public Invoice setCurrency(java.lang.String currency) {
    this.currency = currency;
    return this;
  }
  
  /**
   * @param customer customer or {@code null} for none
   */
  public Invoice setCustomer(java.lang.String customer) {
    this.customer = customer;
    return this;
  }
  
  /**
   * @param date date or {@code null} for none
   */
  public Invoice setDate(Long date) {
    this.date = date;
    return this;
  }
  
  /**
   * @param description description or {@code null} for none
   */
  public Invoice setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }
  
  /**
   * @param discount discount or {@code null} for none
   */
  public Invoice setDiscount(Discount discount) {
    this.discount = discount;
    return this;
  }
  
  /**
   * @param endingBalance endingBalance or {@code null} for none
   */
  public Invoice setEndingBalance(Integer endingBalance) {
    this.endingBalance = endingBalance;
    return this;
  }
  
  /**
   * @param forgiven forgiven or {@code null} for none
   */
  public Invoice setForgiven(Boolean forgiven) {
    this.forgiven = forgiven;
    return this;
  }
  
  /**
   * @param id id or {@code null} for none
   */
  public Invoice setId(java.lang.String id) {
    this.id = id;
    return this;
  }
  
  /**
   * @param lines lines or {@code null} for none
   */
  public Invoice setLines(java.lang.String lines) {
    this.lines = lines;
    return this;
  }
  
  /**
   * @param livemode livemode or {@code null} for none
   */
  public Invoice setLivemode(Boolean livemode) {
    this.livemode = livemode;
    return this;
  }
  
  /**
   * @param metadata metadata or {@code null} for none
   */
  public Invoice setMetadata(JsonMap metadata) {
    this.metadata = metadata;
    return this;
  }
  
  /**
   * @param nextPaymentAttempt nextPaymentAttempt or {@code null} for none
   */
  public Invoice setNextPaymentAttempt(Long nextPaymentAttempt) {
    this.nextPaymentAttempt = nextPaymentAttempt;
    return this;
  }
  
  /**
   * @param paid paid or {@code null} for none
   */
  public Invoice setPaid(Boolean paid) {
    this.paid = paid;
    return this;
  }
  
  /**
   * @param periodEnd periodEnd or {@code null} for none
   */
  public Invoice setPeriodEnd(Long periodEnd) {
    this.periodEnd = periodEnd;
    return this;
  }
  
  /**
   * @param periodStart periodStart or {@code null} for none
   */
  public Invoice setPeriodStart(Long periodStart) {
    this.periodStart = periodStart;
    return this;
  }
  
  /**
   * @param receiptNumber receiptNumber or {@code null} for none
   */
  public Invoice setReceiptNumber(java.lang.String receiptNumber) {
    this.receiptNumber = receiptNumber;
    return this;
  }
  
  /**
   * @param startingBalance startingBalance or {@code null} for none
   */
  public Invoice setStartingBalance(Integer startingBalance) {
    this.startingBalance = startingBalance;
    return this;
  }
  
  /**
   * @param statementDescriptor statementDescriptor or {@code null} for none
   */
  public Invoice setStatementDescriptor(java.lang.String statementDescriptor) {
    this.statementDescriptor = statementDescriptor;
    return this;
  }
  
  /**
   * @param subscription subscription or {@code null} for none
   */
  public Invoice setSubscription(java.lang.String subscription) {
    this.subscription = subscription;
    return this;
  }
  
  /**
   * @param subscriptionProrationDate subscriptionProrationDate or {@code null} for none
   */
  public Invoice setSubscriptionProrationDate(Long subscriptionProrationDate) {
    this.subscriptionProrationDate = subscriptionProrationDate;
    return this;
  }
  
  /**
   * @param subtotal subtotal or {@code null} for none
   */
  public Invoice setSubtotal(Integer subtotal) {
    this.subtotal = subtotal;
    return this;
  }
  
  /**
   * @param tax tax or {@code null} for none
   */
  public Invoice setTax(Integer tax) {
    this.tax = tax;
    return this;
  }
  
  /**
   * @param taxPercent taxPercent or {@code null} for none
   */
  public Invoice setTaxPercent(Double taxPercent) {
    this.taxPercent = taxPercent;
    return this;
  }
  
  /**
   * @param total total or {@code null} for none
   */
  public Invoice setTotal(Integer total) {
    this.total = total;
    return this;
  }
  
  /**
   * @param webhooksDeliveredAt webhooksDeliveredAt or {@code null} for none
   */
  public Invoice setWebhooksDeliveredAt(Long webhooksDeliveredAt) {
    this.webhooksDeliveredAt = webhooksDeliveredAt;
    return this;
  }
  
  /**
   * Narrows the return type so chained calls keep the Invoice type; the name-based set writes the
   * field or unknown key.
   */
  @Override
  public Invoice set(String fieldName, Object value) {
    return (Invoice) super.set(fieldName, value);
  }
  
  /**
   * Cast is valid because the parent's clone keeps the runtime class.
   */
  @Override
  public Invoice clone() {
    return (Invoice) super.clone();
  }
  
}
