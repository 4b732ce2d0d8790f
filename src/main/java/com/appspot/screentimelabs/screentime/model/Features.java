package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Features.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screen time rest.
 * </p>
 */
public final class Features extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean androidClientLoggingEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer androidClientLoggingMinLevel;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> androidSystemBlockers;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String couponCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean gtFeatureEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer gtMaxTimeDifferenceBetweenLocationsInSeconds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer gtMinDistanceBetweenLocationsInMeters;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer gtMinLocationsPerTrip;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean iosClientLoggingEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean iosQrCodeEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean qrCodeSetupEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> setupAssistanceLinks;


  @Key
  private List<String> taskKillWidgetDevices;


  @Key
  private List<String> unlaunchableWhitelistApps;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> usageStatsBlacklistedDevices;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean webHistoryEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean webSearchEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Integer> yodaEnabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> yodaExcludedApps;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> yodaIncludedApps;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> yodaMultipliers;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAndroidClientLoggingEnabled() {
    // Returns null when the server omitted the key, so callers must not unbox without a null
    // check.
    return androidClientLoggingEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getAndroidClientLoggingMinLevel() {
    // Null when absent; unboxing to int without a check throws a NullPointerException.
    return androidClientLoggingMinLevel;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getAndroidSystemBlockers() {
    // Returns the stored list itself, so changes through this reference change this object.
    return androidSystemBlockers;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCouponCode() {
    return couponCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getGtFeatureEnabled() {
    // Null means the key was absent, which is distinct from an explicit false.
    return gtFeatureEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getGtMaxTimeDifferenceBetweenLocationsInSeconds() {
    // Null when absent; the unit is seconds, per the field name.
    return gtMaxTimeDifferenceBetweenLocationsInSeconds;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getGtMinDistanceBetweenLocationsInMeters() {
    // Null when absent; the unit is meters, per the field name.
    return gtMinDistanceBetweenLocationsInMeters;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getGtMinLocationsPerTrip() {
    return gtMinLocationsPerTrip;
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
  public Boolean getIosClientLoggingEnabled() {
    return iosClientLoggingEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIosQrCodeEnabled() {
    return iosQrCodeEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getQrCodeSetupEnabled() {
    return qrCodeSetupEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getSetupAssistanceLinks() {
    return setupAssistanceLinks;
  }

  /**
   * Returns the stored list itself; null when the key was absent.
   */
  public java.util.List<String> getTaskKillWidgetDevices() {
    // The result may be {@code null}.
    return taskKillWidgetDevices;
  }

  /**
   * Returns the stored list itself; null when the key was absent.
   */
  public java.util.List<String> getUnlaunchableWhitelistApps() {
    // The result may be {@code null}.
    return unlaunchableWhitelistApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getUsageStatsBlacklistedDevices() {
    return usageStatsBlacklistedDevices;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWebHistoryEnabled() {
    return webHistoryEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWebSearchEnabled() {
    return webSearchEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Integer> getYodaEnabled() {
    // Unlike the other lists in this class, the elements are Integer rather than String.
    return yodaEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getYodaExcludedApps() {
    return yodaExcludedApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getYodaIncludedApps() {
    return yodaIncludedApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getYodaMultipliers() {
    return yodaMultipliers;
  }

  /**
   * @param androidClientLoggingEnabled androidClientLoggingEnabled or {@code null} for none
   */
  public Features setAndroidClientLoggingEnabled(Boolean androidClientLoggingEnabled) {
    // Setters return this so calls can be chained, for example new
    // Features().setId(a).setWebSearchEnabled(true).
    this.androidClientLoggingEnabled = androidClientLoggingEnabled;
    return this;
  }

  /**
   * @param androidClientLoggingMinLevel androidClientLoggingMinLevel or {@code null} for none
   */
  public Features setAndroidClientLoggingMinLevel(Integer androidClientLoggingMinLevel) {
    this.androidClientLoggingMinLevel = androidClientLoggingMinLevel;
    return this;
  }

  /**
   * @param androidSystemBlockers androidSystemBlockers or {@code null} for none
   */
  public Features setAndroidSystemBlockers(java.util.List<String> androidSystemBlockers) {
    // Stores the caller's list by reference; later changes to it show up in this object.
    this.androidSystemBlockers = androidSystemBlockers;
    return this;
  }

  /**
   * @param couponCode couponCode or {@code null} for none
   */
  public Features setCouponCode(java.lang.String couponCode) {
    this.couponCode = couponCode;
    return this;
  }

  /**
   * @param gtFeatureEnabled gtFeatureEnabled or {@code null} for none
   */
  public Features setGtFeatureEnabled(Boolean gtFeatureEnabled) {
    this.gtFeatureEnabled = gtFeatureEnabled;
    return this;
  }

  /**
   * @param gtMaxTimeDifferenceBetweenLocationsInSeconds gtMaxTimeDifferenceBetweenLocationsInSeconds or {@code null} for none
   */
  public Features setGtMaxTimeDifferenceBetweenLocationsInSeconds(Integer
      gtMaxTimeDifferenceBetweenLocationsInSeconds) {
    this.gtMaxTimeDifferenceBetweenLocationsInSeconds = gtMaxTimeDifferenceBetweenLocationsInSeconds;
    return this;
  }

  /**
   * @param gtMinDistanceBetweenLocationsInMeters gtMinDistanceBetweenLocationsInMeters or {@code null} for none
   */
  public Features setGtMinDistanceBetweenLocationsInMeters(Integer
      gtMinDistanceBetweenLocationsInMeters) {
    this.gtMinDistanceBetweenLocationsInMeters = gtMinDistanceBetweenLocationsInMeters;
    return this;
  }

  /**
   * @param gtMinLocationsPerTrip gtMinLocationsPerTrip or {@code null} for none
   */
  public Features setGtMinLocationsPerTrip(Integer gtMinLocationsPerTrip) {
    this.gtMinLocationsPerTrip = gtMinLocationsPerTrip;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Features setId(java.lang.String id) {
    this.id = id;
    return this;
  }

  /**
   * @param iosClientLoggingEnabled iosClientLoggingEnabled or {@code null} for none
   */
  public Features setIosClientLoggingEnabled(Boolean iosClientLoggingEnabled) {
    this.iosClientLoggingEnabled = iosClientLoggingEnabled;
    return this;
  }

  /**
   * @param iosQrCodeEnabled iosQrCodeEnabled or {@code null} for none
   */
  public Features setIosQrCodeEnabled(Boolean iosQrCodeEnabled) {
    this.iosQrCodeEnabled = iosQrCodeEnabled;
    return this;
  }

  /**
   * @param qrCodeSetupEnabled qrCodeSetupEnabled or {@code null} for none
   */
  public Features setQrCodeSetupEnabled(Boolean qrCodeSetupEnabled) {
    this.qrCodeSetupEnabled = qrCodeSetupEnabled;
    return this;
  }

  /**
   * @param setupAssistanceLinks setupAssistanceLinks or {@code null} for none
   */
  public Features setSetupAssistanceLinks(java.util.List<String> setupAssistanceLinks) {
    this.setupAssistanceLinks = setupAssistanceLinks;
    return this;
  }

  /**
   * Stores the caller's list by reference; passing null clears the field.
   */
  public Features setTaskKillWidgetDevices(java.util.List<String> taskKillWidgetDevices) {
    this.taskKillWidgetDevices = taskKillWidgetDevices;
    return this;
  }

  /**
   * Stores the caller's list by reference; passing null clears the field.
   */
  public Features setUnlaunchableWhitelistApps(java.util.List<String> unlaunchableWhitelistApps) {
    this.unlaunchableWhitelistApps = unlaunchableWhitelistApps;
    return this;
  }

  /**
   * @param usageStatsBlacklistedDevices usageStatsBlacklistedDevices or {@code null} for none
   */
  public Features setUsageStatsBlacklistedDevices(java.util.List<String>
      usageStatsBlacklistedDevices) {
    this.usageStatsBlacklistedDevices = usageStatsBlacklistedDevices;
    return this;
  }

  /**
   * @param webHistoryEnabled webHistoryEnabled or {@code null} for none
   */
  public Features setWebHistoryEnabled(Boolean webHistoryEnabled) {
    this.webHistoryEnabled = webHistoryEnabled;
    return this;
  }

  /**
   * @param webSearchEnabled webSearchEnabled or {@code null} for none
   */
  public Features setWebSearchEnabled(Boolean webSearchEnabled) {
    this.webSearchEnabled = webSearchEnabled;
    return this;
  }

  /**
   * @param yodaEnabled yodaEnabled or {@code null} for none
   */
  public Features setYodaEnabled(java.util.List<Integer> yodaEnabled) {
    // Stores the caller's list by reference; the elements must be Integer.
    this.yodaEnabled = yodaEnabled;
    return this;
  }

  /**
   * @param yodaExcludedApps yodaExcludedApps or {@code null} for none
   */
  public Features setYodaExcludedApps(java.util.List<String> yodaExcludedApps) {
    this.yodaExcludedApps = yodaExcludedApps;
    return this;
  }

  /**
   * @param yodaIncludedApps yodaIncludedApps or {@code null} for none
   */
  public Features setYodaIncludedApps(java.util.List<String> yodaIncludedApps) {
    this.yodaIncludedApps = yodaIncludedApps;
    return this;
  }

  /**
   * @param yodaMultipliers yodaMultipliers or {@code null} for none
   */
  public Features setYodaMultipliers(java.util.List<String> yodaMultipliers) {
    this.yodaMultipliers = yodaMultipliers;
    return this;
  }

  @Override
  public Features set(String fieldName, Object value) {
    // Narrows the superclass return type so chained calls keep the Features type; the cast cannot
    // fail because super returns this object.
    return (Features) super.set(fieldName, value);
  }

  @Override
  public Features clone() {
    // The covariant return saves callers a cast; a copy's lists follow whatever the superclass
    // clone does.
    return (Features) super.clone();
  }

}
