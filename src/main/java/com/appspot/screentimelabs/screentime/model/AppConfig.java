package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for AppConfig.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON.
 * </p>
 *
 */
public final class AppConfig extends com.google.api.client.json.GenericJson {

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

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> taskKillWidgetDevices;

  /**
   * The value may be {@code null}.
   */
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
   * Narrows the return type of the inherited copy so callers need no cast; the cast cannot fail
   * because the copy keeps the runtime class of this object.
   */
  @Override
  public AppConfig clone() {
    // List fields are copied by the library's clone, so a copy's lists can be changed without
    // touching this object's lists.
    return (AppConfig) super.clone();
  }

  /**
   * Returns the boxed value, so null means the server sent no value; unboxing it straight into a
   * boolean throws a NullPointerException.
   */
  public Boolean getAndroidClientLoggingEnabled() {
    return androidClientLoggingEnabled;
  }

  /**
   * Null when the server sent no level; callers must choose their own default before comparing it
   * as an int.
   */
  public Integer getAndroidClientLoggingMinLevel() {
    return androidClientLoggingMinLevel;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getAndroidSystemBlockers() {
    // Returns the live list held by this object, not a copy, so changes made through it show up in
    // later reads.
    return androidSystemBlockers;
  }

  /**
   * A null here is different from false: it means the key was absent from the JSON.
   */
  public Boolean getQrCodeSetupEnabled() {
    return qrCodeSetupEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getSetupAssistanceLinks() {
    return setupAssistanceLinks;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getTaskKillWidgetDevices() {
    return taskKillWidgetDevices;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getUnlaunchableWhitelistApps() {
    return unlaunchableWhitelistApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getUsageStatsBlacklistedDevices() {
    return usageStatsBlacklistedDevices;
  }

  /**
   * Null when the key was absent; treat it as unset rather than false.
   */
  public Boolean getWebHistoryEnabled() {
    return webHistoryEnabled;
  }

  public Boolean getWebSearchEnabled() {
    return webSearchEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Integer> getYodaEnabled() {
    // Unlike the other list settings this holds integers, so JSON numbers map to Integer elements.
    return yodaEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getYodaExcludedApps() {
    return yodaExcludedApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getYodaIncludedApps() {
    return yodaIncludedApps;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getYodaMultipliers() {
    return yodaMultipliers;
  }

  /**
   * Narrows the return type so set calls can be chained; an unknown field name is kept as an extra
   * key instead of being rejected.
   */
  @Override
  public AppConfig set(String fieldName, Object value) {
    return (AppConfig) super.set(fieldName, value);
  }

}
