package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;
import com.google.api.client.json.GenericJson;

/**
 * Model definition for Coupon.
 */
@SuppressWarnings("javadoc")
public final class Coupon extends GenericJson {

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer amountOff;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long created;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String currency;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String duration;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer durationInMonths;

  /**
   * Value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean livemode;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long maxRedemptions;

  /**
   * Value may be {@code null}.
   */
  @Key
  private JsonMap metadata;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer percentOff;

  /**
   * Value may be {@code null}.
   */
  @JsonString
  @Key
  private Long redeemBy;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Integer timesRedeemed;

  /**
   * Value may be {@code null}.
   */
  @Key
  private Boolean valid;

  /**
   * @return value or {@code null} for none
   */
  public Integer getAmountOff() {
    // amountOff and percentOff are separate keys. Nothing here prevents both or neither from being
    // set.
    return amountOff;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCreated() {
    // created, maxRedemptions and redeemBy use @JsonString, so they are written as quoted strings;
    // for example 5 becomes "5". timesRedeemed is a plain JSON number.
    return created;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDuration() {
    return duration;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDurationInMonths() {
    // Independent of duration, since no consistency check is made here.
    return durationInMonths;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getLivemode() {
    // Boolean null means the value was not sent, distinct from false.
    return livemode;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMaxRedemptions() {
    // A Long carried as a string, while timesRedeemed is an Integer. Comparing them needs a
    // widening conversion.
    return maxRedemptions;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getMetadata() {
    // Free-form JsonMap that is null when absent, not an empty map.
    return metadata;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPercentOff() {
    return percentOff;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getRedeemBy() {
    return redeemBy;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTimesRedeemed() {
    return timesRedeemed;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getValid() {
    return valid;
  }

  /**
   * @param amountOff amountOff or {@code null} for none
   */
  public Coupon setAmountOff(Integer amountOff) {
    this.amountOff = amountOff;
    return this;
  }

  /**
   * @param created created or {@code null} for none
   */
  public Coupon setCreated(Long created) {
    this.created = created;
    return this;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public Coupon setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public Coupon setDuration(String duration) {
    this.duration = duration;
    return this;
  }

  /**
   * @param durationInMonths durationInMonths or {@code null} for none
   */
  public Coupon setDurationInMonths(Integer durationInMonths) {
    this.durationInMonths = durationInMonths;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Coupon setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param livemode livemode or {@code null} for none
   */
  public Coupon setLivemode(Boolean livemode) {
    this.livemode = livemode;
    return this;
  }

  /**
   * @param maxRedemptions maxRedemptions or {@code null} for none
   */
  public Coupon setMaxRedemptions(Long maxRedemptions) {
    // Written as a quoted number string on the wire.
    this.maxRedemptions = maxRedemptions;
    return this;
  }

  /**
   * @param metadata metadata or {@code null} for none
   */
  public Coupon setMetadata(JsonMap metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * @param percentOff percentOff or {@code null} for none
   */
  public Coupon setPercentOff(Integer percentOff) {
    this.percentOff = percentOff;
    return this;
  }

  /**
   * @param redeemBy redeemBy or {@code null} for none
   */
  public Coupon setRedeemBy(Long redeemBy) {
    // Also written as a quoted number string.
    this.redeemBy = redeemBy;
    return this;
  }

  /**
   * @param timesRedeemed timesRedeemed or {@code null} for none
   */
  public Coupon setTimesRedeemed(Integer timesRedeemed) {
    this.timesRedeemed = timesRedeemed;
    return this;
  }

  /**
   * @param valid valid or {@code null} for none
   */
  public Coupon setValid(Boolean valid) {
    this.valid = valid;
    return this;
  }

  @Override
  public Coupon set(String fieldName, Object value) {
    // Narrows the inherited result to Coupon for chaining.
    return (Coupon) super.set(fieldName, value);
  }

  @Override
  public Coupon clone() {
    // The cast holds because the superclass clone keeps the runtime class.
    return (Coupon) super.clone();
  }

}
