package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Model definition for SubscriptionStats.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class SubscriptionStats extends com.google.api.client.json.GenericJson {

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
   * Narrows the return type for callers; every count, percentage and amount may be null
   * independently.
   */
  @Override
  public SubscriptionStats clone() {
    return (SubscriptionStats) super.clone();
  }

  /**
   * Chaining override. Each metric comes in plain, Geolocation and Webfiltering forms, and each
   * form is its own JSON key, so setting one form never changes the others. The percentage fields
   * are Doubles while the counts are Integers, so a value passed by name must match that type. No
   * field is derived from another here, so totals and their parts are not kept in step.
   */
  @Override
  public SubscriptionStats set(String fieldName, Object value) {
    return (SubscriptionStats) super.set(fieldName, value);
  }

}
