package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for Overview.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class Overview extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeCountWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeTransitions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeTransitionsGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer activeTransitionsWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledCountWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledTransitions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledTransitionsGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancelledTransitionsWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingCountWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingTransitions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingTransitionsGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer cancellingTransitionsWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double churnPercentage;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double churnPercentageGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double churnPercentageWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double conversionPercentage;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double conversionPercentageGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double conversionPercentageWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeCountWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTransitions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTransitionsGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTransitionsWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialCountWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitions14DaysAgo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitions14DaysAgoGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitions14DaysAgoWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitionsGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer freeTrialTransitionsWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mrr;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mrrEverything;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mrrGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mrrGeolocationWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mrrWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subscriptionCountEverything;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subscriptionCountGeolocation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subscriptionCountGeolocationWebfiltering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subscriptionCountMain;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subscriptionCountWebfiltering;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveCount() {
    // Every getter in this class returns null when the key was absent from the JSON, so callers
    // must not unbox without a check.
    return activeCount;
  }

  /**
   * @param activeCount activeCount or {@code null} for none
   */
  public Overview setActiveCount(java.lang.Integer activeCount) {
    // Every setter stores the boxed value as given, null included, and returns this object so
    // calls can be chained.
    this.activeCount = activeCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveCountGeolocation() {
    return activeCountGeolocation;
  }

  /**
   * @param activeCountGeolocation activeCountGeolocation or {@code null} for none
   */
  public Overview setActiveCountGeolocation(java.lang.Integer activeCountGeolocation) {
    this.activeCountGeolocation = activeCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveCountWebfiltering() {
    return activeCountWebfiltering;
  }

  /**
   * @param activeCountWebfiltering activeCountWebfiltering or {@code null} for none
   */
  public Overview setActiveCountWebfiltering(java.lang.Integer activeCountWebfiltering) {
    this.activeCountWebfiltering = activeCountWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveTransitions() {
    return activeTransitions;
  }

  /**
   * @param activeTransitions activeTransitions or {@code null} for none
   */
  public Overview setActiveTransitions(java.lang.Integer activeTransitions) {
    this.activeTransitions = activeTransitions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveTransitionsGeolocation() {
    return activeTransitionsGeolocation;
  }

  /**
   * @param activeTransitionsGeolocation activeTransitionsGeolocation or {@code null} for none
   */
  public Overview setActiveTransitionsGeolocation(java.lang.Integer activeTransitionsGeolocation) {
    this.activeTransitionsGeolocation = activeTransitionsGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getActiveTransitionsWebfiltering() {
    return activeTransitionsWebfiltering;
  }

  /**
   * @param activeTransitionsWebfiltering activeTransitionsWebfiltering or {@code null} for none
   */
  public Overview setActiveTransitionsWebfiltering(java.lang.Integer activeTransitionsWebfiltering) {
    this.activeTransitionsWebfiltering = activeTransitionsWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledCount() {
    return cancelledCount;
  }

  /**
   * @param cancelledCount cancelledCount or {@code null} for none
   */
  public Overview setCancelledCount(java.lang.Integer cancelledCount) {
    this.cancelledCount = cancelledCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledCountGeolocation() {
    return cancelledCountGeolocation;
  }

  /**
   * @param cancelledCountGeolocation cancelledCountGeolocation or {@code null} for none
   */
  public Overview setCancelledCountGeolocation(java.lang.Integer cancelledCountGeolocation) {
    this.cancelledCountGeolocation = cancelledCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledCountWebfiltering() {
    return cancelledCountWebfiltering;
  }

  /**
   * @param cancelledCountWebfiltering cancelledCountWebfiltering or {@code null} for none
   */
  public Overview setCancelledCountWebfiltering(java.lang.Integer cancelledCountWebfiltering) {
    this.cancelledCountWebfiltering = cancelledCountWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledTransitions() {
    return cancelledTransitions;
  }

  /**
   * @param cancelledTransitions cancelledTransitions or {@code null} for none
   */
  public Overview setCancelledTransitions(java.lang.Integer cancelledTransitions) {
    this.cancelledTransitions = cancelledTransitions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledTransitionsGeolocation() {
    return cancelledTransitionsGeolocation;
  }

  /**
   * @param cancelledTransitionsGeolocation cancelledTransitionsGeolocation or {@code null} for none
   */
  public Overview setCancelledTransitionsGeolocation(java.lang.Integer cancelledTransitionsGeolocation) {
    this.cancelledTransitionsGeolocation = cancelledTransitionsGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancelledTransitionsWebfiltering() {
    return cancelledTransitionsWebfiltering;
  }

  /**
   * @param cancelledTransitionsWebfiltering cancelledTransitionsWebfiltering or {@code null} for
   *                                         none
   */
  public Overview setCancelledTransitionsWebfiltering(java.lang.Integer cancelledTransitionsWebfiltering) {
    this.cancelledTransitionsWebfiltering = cancelledTransitionsWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingCount() {
    return cancellingCount;
  }

  /**
   * @param cancellingCount cancellingCount or {@code null} for none
   */
  public Overview setCancellingCount(java.lang.Integer cancellingCount) {
    this.cancellingCount = cancellingCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingCountGeolocation() {
    return cancellingCountGeolocation;
  }

  /**
   * @param cancellingCountGeolocation cancellingCountGeolocation or {@code null} for none
   */
  public Overview setCancellingCountGeolocation(java.lang.Integer cancellingCountGeolocation) {
    this.cancellingCountGeolocation = cancellingCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingCountWebfiltering() {
    return cancellingCountWebfiltering;
  }

  /**
   * @param cancellingCountWebfiltering cancellingCountWebfiltering or {@code null} for none
   */
  public Overview setCancellingCountWebfiltering(java.lang.Integer cancellingCountWebfiltering) {
    this.cancellingCountWebfiltering = cancellingCountWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingTransitions() {
    return cancellingTransitions;
  }

  /**
   * @param cancellingTransitions cancellingTransitions or {@code null} for none
   */
  public Overview setCancellingTransitions(java.lang.Integer cancellingTransitions) {
    this.cancellingTransitions = cancellingTransitions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingTransitionsGeolocation() {
    return cancellingTransitionsGeolocation;
  }

  /**
   * @param cancellingTransitionsGeolocation cancellingTransitionsGeolocation or {@code null} for
   *                                         none
   */
  public Overview setCancellingTransitionsGeolocation(java.lang.Integer cancellingTransitionsGeolocation) {
    this.cancellingTransitionsGeolocation = cancellingTransitionsGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCancellingTransitionsWebfiltering() {
    return cancellingTransitionsWebfiltering;
  }

  /**
   * @param cancellingTransitionsWebfiltering cancellingTransitionsWebfiltering or {@code null} for
   *                                          none
   */
  public Overview setCancellingTransitionsWebfiltering(java.lang.Integer cancellingTransitionsWebfiltering) {
    this.cancellingTransitionsWebfiltering = cancellingTransitionsWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getChurnPercentage() {
    // The percentage fields are Double, unlike the Integer counts, so fractional values survive
    // parsing.
    return churnPercentage;
  }

  /**
   * @param churnPercentage churnPercentage or {@code null} for none
   */
  public Overview setChurnPercentage(java.lang.Double churnPercentage) {
    // Null here leaves the value unset rather than zero; GenericJson drops null keys when it
    // writes JSON.
    this.churnPercentage = churnPercentage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getChurnPercentageGeolocation() {
    return churnPercentageGeolocation;
  }

  /**
   * @param churnPercentageGeolocation churnPercentageGeolocation or {@code null} for none
   */
  public Overview setChurnPercentageGeolocation(java.lang.Double churnPercentageGeolocation) {
    this.churnPercentageGeolocation = churnPercentageGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getChurnPercentageWebfiltering() {
    return churnPercentageWebfiltering;
  }

  /**
   * @param churnPercentageWebfiltering churnPercentageWebfiltering or {@code null} for none
   */
  public Overview setChurnPercentageWebfiltering(java.lang.Double churnPercentageWebfiltering) {
    this.churnPercentageWebfiltering = churnPercentageWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getConversionPercentage() {
    return conversionPercentage;
  }

  /**
   * @param conversionPercentage conversionPercentage or {@code null} for none
   */
  public Overview setConversionPercentage(java.lang.Double conversionPercentage) {
    this.conversionPercentage = conversionPercentage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getConversionPercentageGeolocation() {
    return conversionPercentageGeolocation;
  }

  /**
   * @param conversionPercentageGeolocation conversionPercentageGeolocation or {@code null} for none
   */
  public Overview setConversionPercentageGeolocation(java.lang.Double conversionPercentageGeolocation) {
    this.conversionPercentageGeolocation = conversionPercentageGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getConversionPercentageWebfiltering() {
    return conversionPercentageWebfiltering;
  }

  /**
   * @param conversionPercentageWebfiltering conversionPercentageWebfiltering or {@code null} for
   *                                         none
   */
  public Overview setConversionPercentageWebfiltering(java.lang.Double conversionPercentageWebfiltering) {
    this.conversionPercentageWebfiltering = conversionPercentageWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeCount() {
    return freeCount;
  }

  /**
   * @param freeCount freeCount or {@code null} for none
   */
  public Overview setFreeCount(java.lang.Integer freeCount) {
    this.freeCount = freeCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeCountGeolocation() {
    return freeCountGeolocation;
  }

  /**
   * @param freeCountGeolocation freeCountGeolocation or {@code null} for none
   */
  public Overview setFreeCountGeolocation(java.lang.Integer freeCountGeolocation) {
    this.freeCountGeolocation = freeCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeCountWebfiltering() {
    return freeCountWebfiltering;
  }

  /**
   * @param freeCountWebfiltering freeCountWebfiltering or {@code null} for none
   */
  public Overview setFreeCountWebfiltering(java.lang.Integer freeCountWebfiltering) {
    this.freeCountWebfiltering = freeCountWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTransitions() {
    return freeTransitions;
  }

  /**
   * @param freeTransitions freeTransitions or {@code null} for none
   */
  public Overview setFreeTransitions(java.lang.Integer freeTransitions) {
    this.freeTransitions = freeTransitions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTransitionsGeolocation() {
    return freeTransitionsGeolocation;
  }

  /**
   * @param freeTransitionsGeolocation freeTransitionsGeolocation or {@code null} for none
   */
  public Overview setFreeTransitionsGeolocation(java.lang.Integer freeTransitionsGeolocation) {
    this.freeTransitionsGeolocation = freeTransitionsGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTransitionsWebfiltering() {
    return freeTransitionsWebfiltering;
  }

  /**
   * @param freeTransitionsWebfiltering freeTransitionsWebfiltering or {@code null} for none
   */
  public Overview setFreeTransitionsWebfiltering(java.lang.Integer freeTransitionsWebfiltering) {
    this.freeTransitionsWebfiltering = freeTransitionsWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialCount() {
    return freeTrialCount;
  }

  /**
   * @param freeTrialCount freeTrialCount or {@code null} for none
   */
  public Overview setFreeTrialCount(java.lang.Integer freeTrialCount) {
    this.freeTrialCount = freeTrialCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialCountGeolocation() {
    return freeTrialCountGeolocation;
  }

  /**
   * @param freeTrialCountGeolocation freeTrialCountGeolocation or {@code null} for none
   */
  public Overview setFreeTrialCountGeolocation(java.lang.Integer freeTrialCountGeolocation) {
    this.freeTrialCountGeolocation = freeTrialCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialCountWebfiltering() {
    return freeTrialCountWebfiltering;
  }

  /**
   * @param freeTrialCountWebfiltering freeTrialCountWebfiltering or {@code null} for none
   */
  public Overview setFreeTrialCountWebfiltering(java.lang.Integer freeTrialCountWebfiltering) {
    this.freeTrialCountWebfiltering = freeTrialCountWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitions() {
    return freeTrialTransitions;
  }

  /**
   * @param freeTrialTransitions freeTrialTransitions or {@code null} for none
   */
  public Overview setFreeTrialTransitions(java.lang.Integer freeTrialTransitions) {
    this.freeTrialTransitions = freeTrialTransitions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitions14DaysAgo() {
    // The digits in this name are part of the JSON key, so renaming the field changes the wire
    // name unless @Key is given an explicit value.
    return freeTrialTransitions14DaysAgo;
  }

  /**
   * @param freeTrialTransitions14DaysAgo freeTrialTransitions14DaysAgo or {@code null} for none
   */
  public Overview setFreeTrialTransitions14DaysAgo(java.lang.Integer freeTrialTransitions14DaysAgo) {
    this.freeTrialTransitions14DaysAgo = freeTrialTransitions14DaysAgo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitions14DaysAgoGeolocation() {
    return freeTrialTransitions14DaysAgoGeolocation;
  }

  /**
   * @param freeTrialTransitions14DaysAgoGeolocation freeTrialTransitions14DaysAgoGeolocation or
   *                                                 {@code null} for none
   */
  public Overview setFreeTrialTransitions14DaysAgoGeolocation(java.lang.Integer freeTrialTransitions14DaysAgoGeolocation) {
    this.freeTrialTransitions14DaysAgoGeolocation = freeTrialTransitions14DaysAgoGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitions14DaysAgoWebfiltering() {
    return freeTrialTransitions14DaysAgoWebfiltering;
  }

  /**
   * @param freeTrialTransitions14DaysAgoWebfiltering freeTrialTransitions14DaysAgoWebfiltering or
   *                                                  {@code null} for none
   */
  public Overview setFreeTrialTransitions14DaysAgoWebfiltering(java.lang.Integer freeTrialTransitions14DaysAgoWebfiltering) {
    this.freeTrialTransitions14DaysAgoWebfiltering = freeTrialTransitions14DaysAgoWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitionsGeolocation() {
    return freeTrialTransitionsGeolocation;
  }

  /**
   * @param freeTrialTransitionsGeolocation freeTrialTransitionsGeolocation or {@code null} for none
   */
  public Overview setFreeTrialTransitionsGeolocation(java.lang.Integer freeTrialTransitionsGeolocation) {
    this.freeTrialTransitionsGeolocation = freeTrialTransitionsGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getFreeTrialTransitionsWebfiltering() {
    return freeTrialTransitionsWebfiltering;
  }

  /**
   * @param freeTrialTransitionsWebfiltering freeTrialTransitionsWebfiltering or {@code null} for
   *                                         none
   */
  public Overview setFreeTrialTransitionsWebfiltering(java.lang.Integer freeTrialTransitionsWebfiltering) {
    this.freeTrialTransitionsWebfiltering = freeTrialTransitionsWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMrr() {
    // The mrr fields are Integer, so a fractional JSON number cannot be held here without changing
    // the type.
    return mrr;
  }

  /**
   * @param mrr mrr or {@code null} for none
   */
  public Overview setMrr(java.lang.Integer mrr) {
    this.mrr = mrr;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMrrEverything() {
    return mrrEverything;
  }

  /**
   * @param mrrEverything mrrEverything or {@code null} for none
   */
  public Overview setMrrEverything(java.lang.Integer mrrEverything) {
    this.mrrEverything = mrrEverything;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMrrGeolocation() {
    return mrrGeolocation;
  }

  /**
   * @param mrrGeolocation mrrGeolocation or {@code null} for none
   */
  public Overview setMrrGeolocation(java.lang.Integer mrrGeolocation) {
    this.mrrGeolocation = mrrGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMrrGeolocationWebfiltering() {
    return mrrGeolocationWebfiltering;
  }

  /**
   * @param mrrGeolocationWebfiltering mrrGeolocationWebfiltering or {@code null} for none
   */
  public Overview setMrrGeolocationWebfiltering(java.lang.Integer mrrGeolocationWebfiltering) {
    this.mrrGeolocationWebfiltering = mrrGeolocationWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMrrWebfiltering() {
    return mrrWebfiltering;
  }

  /**
   * @param mrrWebfiltering mrrWebfiltering or {@code null} for none
   */
  public Overview setMrrWebfiltering(java.lang.Integer mrrWebfiltering) {
    this.mrrWebfiltering = mrrWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSubscriptionCountEverything() {
    return subscriptionCountEverything;
  }

  /**
   * @param subscriptionCountEverything subscriptionCountEverything or {@code null} for none
   */
  public Overview setSubscriptionCountEverything(java.lang.Integer subscriptionCountEverything) {
    this.subscriptionCountEverything = subscriptionCountEverything;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSubscriptionCountGeolocation() {
    return subscriptionCountGeolocation;
  }

  /**
   * @param subscriptionCountGeolocation subscriptionCountGeolocation or {@code null} for none
   */
  public Overview setSubscriptionCountGeolocation(java.lang.Integer subscriptionCountGeolocation) {
    this.subscriptionCountGeolocation = subscriptionCountGeolocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSubscriptionCountGeolocationWebfiltering() {
    return subscriptionCountGeolocationWebfiltering;
  }

  /**
   * @param subscriptionCountGeolocationWebfiltering subscriptionCountGeolocationWebfiltering or
   *                                                 {@code null} for none
   */
  public Overview setSubscriptionCountGeolocationWebfiltering(java.lang.Integer subscriptionCountGeolocationWebfiltering) {
    this.subscriptionCountGeolocationWebfiltering = subscriptionCountGeolocationWebfiltering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSubscriptionCountMain() {
    return subscriptionCountMain;
  }

  /**
   * @param subscriptionCountMain subscriptionCountMain or {@code null} for none
   */
  public Overview setSubscriptionCountMain(java.lang.Integer subscriptionCountMain) {
    this.subscriptionCountMain = subscriptionCountMain;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSubscriptionCountWebfiltering() {
    return subscriptionCountWebfiltering;
  }

  /**
   * @param subscriptionCountWebfiltering subscriptionCountWebfiltering or {@code null} for none
   */
  public Overview setSubscriptionCountWebfiltering(java.lang.Integer subscriptionCountWebfiltering) {
    this.subscriptionCountWebfiltering = subscriptionCountWebfiltering;
    return this;
  }

  /**
   * Narrows the return type so a chained call keeps the Overview type; unknown names are stored as
   * extra keys.
   */
  @Override
  public Overview set(String fieldName, Object value) {
    return (Overview) super.set(fieldName, value);
  }

  /**
   * The cast holds because GenericJson clones to the runtime class, and Overview is final.
   */
  @Override
  public Overview clone() {
    return (Overview) super.clone();
  }

}
