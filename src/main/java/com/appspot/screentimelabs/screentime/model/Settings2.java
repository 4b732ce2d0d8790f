package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for the remote API.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the remote API.
 * </p>
 *
 */
public final class Settings2 extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean monitorMobileMessageEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getMonitorMobileMessageEnabled() {
    // Returns null when the key was absent from the JSON, so callers must not unbox this straight
    // to a boolean.
    return monitorMobileMessageEnabled;
  }

  /**
   * @param monitorMobileMessageEnabled monitorMobileMessageEnabled or {@code null} for none
   */
  public Settings2 setMonitorMobileMessageEnabled(java.lang.Boolean monitorMobileMessageEnabled) {
    // Null clears the value. Setters return this so several fields can be set in one chained
    // expression.
    this.monitorMobileMessageEnabled = monitorMobileMessageEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean monitorPhotoEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getMonitorPhotoEnabled() {
    return monitorPhotoEnabled;
  }

  /**
   * @param monitorPhotoEnabled monitorPhotoEnabled or {@code null} for none
   */
  public Settings2 setMonitorPhotoEnabled(java.lang.Boolean monitorPhotoEnabled) {
    this.monitorPhotoEnabled = monitorPhotoEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean schedulesAutoIncludeNewApps;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSchedulesAutoIncludeNewApps() {
    // Null means the server sent no value. It is not the same as false, so a caller needs its own
    // default for it.
    return schedulesAutoIncludeNewApps;
  }

  /**
   * @param schedulesAutoIncludeNewApps schedulesAutoIncludeNewApps or {@code null} for none
   */
  public Settings2 setSchedulesAutoIncludeNewApps(java.lang.Boolean schedulesAutoIncludeNewApps) {
    this.schedulesAutoIncludeNewApps = schedulesAutoIncludeNewApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean schoolTimeCurfewAutoIncludeNewApps;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSchoolTimeCurfewAutoIncludeNewApps() {
    return schoolTimeCurfewAutoIncludeNewApps;
  }

  /**
   * @param schoolTimeCurfewAutoIncludeNewApps schoolTimeCurfewAutoIncludeNewApps or {@code null} for
   *                                           none
   */
  public Settings2 setSchoolTimeCurfewAutoIncludeNewApps(
      java.lang.Boolean schoolTimeCurfewAutoIncludeNewApps) {
    this.schoolTimeCurfewAutoIncludeNewApps = schoolTimeCurfewAutoIncludeNewApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean schoolTimeCurfewEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSchoolTimeCurfewEnabled() {
    return schoolTimeCurfewEnabled;
  }

  /**
   * @param schoolTimeCurfewEnabled schoolTimeCurfewEnabled or {@code null} for none
   */
  public Settings2 setSchoolTimeCurfewEnabled(java.lang.Boolean schoolTimeCurfewEnabled) {
    this.schoolTimeCurfewEnabled = schoolTimeCurfewEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String schoolTimeCurfewEnd;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSchoolTimeCurfewEnd() {
    // Returned as the raw JSON string with no parsing here, so any time format is up to the caller
    // and the server.
    return schoolTimeCurfewEnd;
  }

  /**
   * @param schoolTimeCurfewEnd schoolTimeCurfewEnd or {@code null} for none
   */
  public Settings2 setSchoolTimeCurfewEnd(java.lang.String schoolTimeCurfewEnd) {
    // Stored as given with no format check. A string the server rejects is only found out when it
    // is sent.
    this.schoolTimeCurfewEnd = schoolTimeCurfewEnd;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> schoolTimeCurfewRestrictedAppPackageNames;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getSchoolTimeCurfewRestrictedAppPackageNames() {
    // Returns the list this object holds, not a copy, so changing it changes what is serialized
    // next.
    return schoolTimeCurfewRestrictedAppPackageNames;
  }

  /**
   * @param schoolTimeCurfewRestrictedAppPackageNames schoolTimeCurfewRestrictedAppPackageNames or
   *                                                  {@code null} for none
   */
  public Settings2 setSchoolTimeCurfewRestrictedAppPackageNames(
      java.util.List<java.lang.String> schoolTimeCurfewRestrictedAppPackageNames) {
    // Keeps a reference to the caller's list. Later changes to that list show up in this object.
    this.schoolTimeCurfewRestrictedAppPackageNames = schoolTimeCurfewRestrictedAppPackageNames;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String schoolTimeCurfewStart;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSchoolTimeCurfewStart() {
    return schoolTimeCurfewStart;
  }

  /**
   * @param schoolTimeCurfewStart schoolTimeCurfewStart or {@code null} for none
   */
  public Settings2 setSchoolTimeCurfewStart(java.lang.String schoolTimeCurfewStart) {
    this.schoolTimeCurfewStart = schoolTimeCurfewStart;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String username;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUsername() {
    return username;
  }

  /**
   * @param username username or {@code null} for none
   */
  public Settings2 setUsername(java.lang.String username) {
    this.username = username;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean webFilteringEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getWebFilteringEnabled() {
    // This flag can be read here, but no typed setter is shown for it. Writing it goes through
    // set("webFilteringEnabled", value).
    return webFilteringEnabled;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean bedtimeCurfewAutoIncludeNewApps;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBedtimeCurfewAutoIncludeNewApps() {
    return bedtimeCurfewAutoIncludeNewApps;
  }

  /**
   * @param bedtimeCurfewAutoIncludeNewApps bedtimeCurfewAutoIncludeNewApps or {@code null} for none
   */
  public Settings2 setBedtimeCurfewAutoIncludeNewApps(
      java.lang.Boolean bedtimeCurfewAutoIncludeNewApps) {
    this.bedtimeCurfewAutoIncludeNewApps = bedtimeCurfewAutoIncludeNewApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> bedtimeCurfewDays;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getBedtimeCurfewDays() {
    // The day strings come through unchanged from the JSON, and their format is set by the server.
    // Null and an empty list are two different states on the wire.
    return bedtimeCurfewDays;
  }

  /**
   * @param bedtimeCurfewDays bedtimeCurfewDays or {@code null} for none
   */
  public Settings2 setBedtimeCurfewDays(java.util.List<java.lang.String> bedtimeCurfewDays) {
    this.bedtimeCurfewDays = bedtimeCurfewDays;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean bedtimeCurfewEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBedtimeCurfewEnabled() {
    return bedtimeCurfewEnabled;
  }

  /**
   * @param bedtimeCurfewEnabled bedtimeCurfewEnabled or {@code null} for none
   */
  public Settings2 setBedtimeCurfewEnabled(java.lang.Boolean bedtimeCurfewEnabled) {
    this.bedtimeCurfewEnabled = bedtimeCurfewEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String bedtimeCurfewEnd;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBedtimeCurfewEnd() {
    return bedtimeCurfewEnd;
  }

  /**
   * @param bedtimeCurfewEnd bedtimeCurfewEnd or {@code null} for none
   */
  public Settings2 setBedtimeCurfewEnd(java.lang.String bedtimeCurfewEnd) {
    this.bedtimeCurfewEnd = bedtimeCurfewEnd;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String bedtimeCurfewLightsOut;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBedtimeCurfewLightsOut() {
    // A third time string next to start and end. None of the three is checked against the others
    // here.
    return bedtimeCurfewLightsOut;
  }

  /**
   * @param bedtimeCurfewLightsOut bedtimeCurfewLightsOut or {@code null} for none
   */
  public Settings2 setBedtimeCurfewLightsOut(java.lang.String bedtimeCurfewLightsOut) {
    this.bedtimeCurfewLightsOut = bedtimeCurfewLightsOut;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> bedtimeCurfewRestrictedAppPackageNames;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getBedtimeCurfewRestrictedAppPackageNames() {
    return bedtimeCurfewRestrictedAppPackageNames;
  }

  /**
   * @param bedtimeCurfewRestrictedAppPackageNames bedtimeCurfewRestrictedAppPackageNames or {@code
   *                                               null} for none
   */
  public Settings2 setBedtimeCurfewRestrictedAppPackageNames(
      java.util.List<java.lang.String> bedtimeCurfewRestrictedAppPackageNames) {
    this.bedtimeCurfewRestrictedAppPackageNames = bedtimeCurfewRestrictedAppPackageNames;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String bedtimeCurfewStart;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBedtimeCurfewStart() {
    return bedtimeCurfewStart;
  }

  /**
   * @param bedtimeCurfewStart bedtimeCurfewStart or {@code null} for none
   */
  public Settings2 setBedtimeCurfewStart(java.lang.String bedtimeCurfewStart) {
    this.bedtimeCurfewStart = bedtimeCurfewStart;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> blockedAppPackageNames;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getBlockedAppPackageNames() {
    // A list that is present but empty still serializes as an empty array, while null leaves the
    // key out.
    return blockedAppPackageNames;
  }

  /**
   * @param blockedAppPackageNames blockedAppPackageNames or {@code null} for none
   */
  public Settings2 setBlockedAppPackageNames(
      java.util.List<java.lang.String> blockedAppPackageNames) {
    this.blockedAppPackageNames = blockedAppPackageNames;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean blockedAppsAutoIncludeNewApps;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBlockedAppsAutoIncludeNewApps() {
    return blockedAppsAutoIncludeNewApps;
  }

  /**
   * @param blockedAppsAutoIncludeNewApps blockedAppsAutoIncludeNewApps or {@code null} for none
   */
  public Settings2 setBlockedAppsAutoIncludeNewApps(java.lang.Boolean blockedAppsAutoIncludeNewApps) {
    this.blockedAppsAutoIncludeNewApps = blockedAppsAutoIncludeNewApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean blockedAppsEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBlockedAppsEnabled() {
    return blockedAppsEnabled;
  }

  /**
   * @param blockedAppsEnabled blockedAppsEnabled or {@code null} for none
   */
  public Settings2 setBlockedAppsEnabled(java.lang.Boolean blockedAppsEnabled) {
    this.blockedAppsEnabled = blockedAppsEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean dailyLimitAutoIncludeNewApps;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getDailyLimitAutoIncludeNewApps() {
    return dailyLimitAutoIncludeNewApps;
  }

  /**
   * @param dailyLimitAutoIncludeNewApps dailyLimitAutoIncludeNewApps or {@code null} for none
   */
  public Settings2 setDailyLimitAutoIncludeNewApps(java.lang.Boolean dailyLimitAutoIncludeNewApps) {
    this.dailyLimitAutoIncludeNewApps = dailyLimitAutoIncludeNewApps;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String dailyLimitDuration;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDailyLimitDuration() {
    // A duration kept as text. Converting it to a number of minutes or milliseconds is left to the
    // caller.
    return dailyLimitDuration;
  }

  /**
   * @param dailyLimitDuration dailyLimitDuration or {@code null} for none
   */
  public Settings2 setDailyLimitDuration(java.lang.String dailyLimitDuration) {
    this.dailyLimitDuration = dailyLimitDuration;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String dailyLimitDurationWeekend;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDailyLimitDurationWeekend() {
    // Kept apart from dailyLimitDuration. If one is null, this class does not fall back to the
    // other.
    return dailyLimitDurationWeekend;
  }

  /**
   * @param dailyLimitDurationWeekend dailyLimitDurationWeekend or {@code null} for none
   */
  public Settings2 setDailyLimitDurationWeekend(java.lang.String dailyLimitDurationWeekend) {
    this.dailyLimitDurationWeekend = dailyLimitDurationWeekend;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean dailyLimitEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getDailyLimitEnabled() {
    return dailyLimitEnabled;
  }

  /**
   * @param dailyLimitEnabled dailyLimitEnabled or {@code null} for none
   */
  public Settings2 setDailyLimitEnabled(java.lang.Boolean dailyLimitEnabled) {
    this.dailyLimitEnabled = dailyLimitEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<java.lang.String> dailyLimitRestrictedAppPackageNames;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getDailyLimitRestrictedAppPackageNames() {
    // Same reference rule as the other package-name lists: this is the live list, not a copy.
    return dailyLimitRestrictedAppPackageNames;
  }

  /**
   * @param dailyLimitRestrictedAppPackageNames dailyLimitRestrictedAppPackageNames or {@code null}
   *                                            for none
   */
  public Settings2 setDailyLimitRestrictedAppPackageNames(
      java.util.List<java.lang.String> dailyLimitRestrictedAppPackageNames) {
    this.dailyLimitRestrictedAppPackageNames = dailyLimitRestrictedAppPackageNames;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long dateOfBirth;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean emergencyCallsEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getEmergencyCallsEnabled() {
    // Boxed, so a missing value stays null and never quietly becomes false.
    return emergencyCallsEnabled;
  }

  /**
   * @param emergencyCallsEnabled emergencyCallsEnabled or {@code null} for none
   */
  public Settings2 setEmergencyCallsEnabled(java.lang.Boolean emergencyCallsEnabled) {
    this.emergencyCallsEnabled = emergencyCallsEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean geolocationEnabled;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getGeolocationEnabled() {
    return geolocationEnabled;
  }

  /**
   * @param geolocationEnabled geolocationEnabled or {@code null} for none
   */
  public Settings2 setGeolocationEnabled(java.lang.Boolean geolocationEnabled) {
    this.geolocationEnabled = geolocationEnabled;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String id;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    // The id can be read but has no typed setter here, so it is normally filled in only from
    // parsed JSON.
    return id;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean vpnDisabled;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long settingsLastUpdated;

  @Override
  public Settings2 set(String fieldName, Object value) {
    return (Settings2) super.set(fieldName, value);
  }

  /**
   * The clone goes through GenericJson, which deep-copies the declared and extra fields, so the
   * copy can be changed on its own.
   */
  @Override
  public Settings2 clone() {
    return (Settings2) super.clone();
  }

}
