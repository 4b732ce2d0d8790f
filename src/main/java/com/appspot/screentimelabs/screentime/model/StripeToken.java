package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for StripeToken.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted and received via REST API. </p>
 */
@SuppressWarnings("javadoc")
public final class StripeToken extends com.google.api.client.json.GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer amount;
  /**
   * The value may be {@code null}.
   */
  @Key
  private StripeBankAccount bankAccount;
  /**
   * The value may be {@code null}.
   */
  @Key
  private StripeCard card;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String clientIp;
  /**
   * The value may be {@code null}.
   */
  @JsonString @Key
  private Long created;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String currency;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean livemode;
  /**
   * The value may be {@code null}.
   */
  @Key
  private JsonMap metadata;
  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;
  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean used;
  /**
   * A boxed Integer that is null when absent. The unit is whatever the sender uses, as this class
   * does no conversion.
   */
  public Integer getAmount() {
    return amount;
  }

  /**
   * Nested model objects are parsed from JSON objects. This is null when the key is absent.
   */
  public StripeBankAccount getBankAccount() {
    return bankAccount;
  }

  public StripeCard getCard() {
    return card;
  }

  public String getClientIp() {
    return clientIp;
  }

  public Long getCreated() {
    return created;
  }

  public String getCurrency() {
    return currency;
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  /**
   * Boxed, so null means not sent, which differs from false.
   */
  public Boolean getLivemode() {
    return livemode;
  }

  /**
   * Returns the map itself, not a copy.
   */
  public JsonMap getMetadata() {
    return metadata;
  }

  public String getType() {
    return type;
  }

  public Boolean getUsed() {
    return used;
  }

  public StripeToken setAmount(Integer amount) {
    this.amount = amount;
    return this;
  }

  public StripeToken setBankAccount(StripeBankAccount bankAccount) {
    this.bankAccount = bankAccount;
    return this;
  }

  /**
   * The card and bankAccount fields are set independently. Nothing here forces only one of them to
   * be present.
   */
  public StripeToken setCard(StripeCard card) {
    this.card = card;
    return this;
  }

  public StripeToken setClientIp(String clientIp) {
    this.clientIp = clientIp;
    return this;
  }

  public StripeToken setCreated(Long created) {
    this.created = created;
    return this;
  }

  public StripeToken setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  public StripeToken setEmail(String email) {
    this.email = email;
    return this;
  }

  public StripeToken setId(String id) {
    this.id = id;
    return this;
  }

  public StripeToken setLivemode(Boolean livemode) {
    this.livemode = livemode;
    return this;
  }

  /**
   * Stores the map by reference, so later changes to it alter what this token serializes.
   */
  public StripeToken setMetadata(JsonMap metadata) {
    this.metadata = metadata;
    return this;
  }

  public StripeToken setType(String type) {
    this.type = type;
    return this;
  }

  public StripeToken setUsed(Boolean used) {
    this.used = used;
    return this;
  }

  @Override
  public StripeToken set(String fieldName, Object value) {
    // Keeps StripeToken as the return type for chaining.
    return (StripeToken) super.set(fieldName, value);
  }

  @Override
  public StripeToken clone() {
    // Narrowed so callers need no cast.
    return (StripeToken) super.clone();
  }

}
