package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/** The settings of an account user */
public final class AccountUser extends com.google.api.client.json.GenericJson
{
	/**
	 * Indicates whether new apps should be automatically set to bedtime
	 * curfew.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean bedtimeCurfewAutoIncludeNewApps;

	/**
	 * Settings for enabled days
	 * The value may be {@code null}.
	 */
	@Key
	private List<String> bedtimeCurfewDays;

	/**
	 * Whether this user wants a device daily bedtime curfew
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean bedtimeCurfewEnabled;

	/**
	 * End sleep hour HH:MM
	 * The value may be {@code null}.
	 */
	@Key
	private String bedtimeCurfewEnd;

	/**
	 * Lights out point HH:MM
	 * The value may be {@code null}.
	 */
	@Key
	private String bedtimeCurfewLightsOut;

	/**
	 * The device's restricted app during this bedtime curfew period
	 * The value may be {@code null}.
	 */
	@Key
	private List<String> bedtimeCurfewRestrictedAppPackageNames;

	/**
	 * Start sleep hour HH:MM
	 * The value may be {@code null}.
	 */
	@Key
	private String bedtimeCurfewStart;

	/**
	 * Blocked packages for this user. Packages not included in this list are
	 * not blocked.
	 * The value may be {@code null}.
	 */
	@Key
	private List<String> blockedAppPackageNames;

	/**
	 * Indicates whether new apps should be automatically blocked.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean blockedAppsAutoIncludeNewApps;

	/**
	 * Whether this user has app blocking
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean blockedAppsEnabled;

	/**
	 * Indicates whether new apps should be automatically set to daily limit.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean dailyLimitAutoIncludeNewApps;

	/**
	 * The user's daily screentime in HH:MM
	 * The value may be {@code null}.
	 */
	@Key
	private String dailyLimitDuration;

	/**
	 * The user's daily Saturday and Sunday screentime in HH:MM.
	 * The value may be {@code null}.
	 */
	@Key
	private String dailyLimitDurationWeekend;

	/**
	 * Whether this user has a daily screentime allotment
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean dailyLimitEnabled;

	/**
	 * The device's daily screentime restricted apps
	 * The value may be {@code null}.
	 */
	@Key
	private List<String> dailyLimitRestrictedAppPackageNames;

	/**
	 * Date of birth in milliseconds
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long dateOfBirth;

	/**
	 * Whether emergency calls are enabled
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean emergencyCallsEnabled;

	/**
	 * Whether geolocation is enabled
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean geolocationEnabled;

	/**
	 * Identifier of this user
	 * The value may be {@code null}.
	 */
	@Key
	private String id;

	/**
	 * The child account user's profile image
	 * The value may be {@code null}.
	 */
	@Key
	private String imageUrl;

	/**
	 * Whether mobile message monitoring is enabled
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean monitorMobileMessageEnabled;

	/**
	 * Whether photo monitoring is enabled
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean monitorPhotoEnabled;

	/**
	 * Indicates whether new apps should be automatically added to schedule.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean schedulesAutoIncludeNewApps;

	/**
	 * Indicates whether new apps should be automatically set to school time
	 * curfew.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean schoolTimeCurfewAutoIncludeNewApps;

	/**
	 * Whether this user wants a device school time curfew
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean schoolTimeCurfewEnabled;

	/**
	 * Time on HH:MM in 24 hour time
	 * The value may be {@code null}.
	 */
	@Key
	private String schoolTimeCurfewEnd;

	/**
	 * The device's restricted app during this schooltime curfew period
	 * The value may be {@code null}.
	 */
	@Key
	private List<String> schoolTimeCurfewRestrictedAppPackageNames;

	/**
	 * Time on HH:MM in 24 hour time
	 * The value may be {@code null}.
	 */
	@Key
	private String schoolTimeCurfewStart;

	/**
	 * Timestamp when any of these User Settings were last updated.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long settingsLastUpdated;

	/**
	 * The user name identifier of this user
	 * The value may be {@code null}.
	 */
	@Key
	private String username;

	/**
	 * Whether the VPN is disabled
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean vpnDisabled;

	/**
	 * Whether web filtering is enabled for this user
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean webFilteringEnabled;

	/**
	 * Indicates whether new apps should be automatically set to bedtime
	 * curfew.
	 * @return value or {@code null} for none
	 */
	public Boolean getBedtimeCurfewAutoIncludeNewApps() {
		// Null means the key was absent from the JSON, which is not the same as false; callers
		// must choose their own default.
		return bedtimeCurfewAutoIncludeNewApps;
	}

	/**
	 * Settings for enabled days
	 * @return value or {@code null} for none
	 */
	public List<String> getBedtimeCurfewDays() {
		// The list is returned as held, so changes made through it alter this object's state.
		return bedtimeCurfewDays;
	}

	/**
	 * Whether this user wants a device daily bedtime curfew
	 * @return value or {@code null} for none
	 */
	public Boolean getBedtimeCurfewEnabled() {
		// Boolean rather than boolean so an unset value can be told apart from an explicit false.
		return bedtimeCurfewEnabled;
	}

	/**
	 * End sleep hour HH:MM
	 * @return value or {@code null} for none
	 */
	public String getBedtimeCurfewEnd() {
		// Held as text in the HH:MM form, so it must be parsed before it can be compared with a
		// clock time.
		return bedtimeCurfewEnd;
	}

	/**
	 * Lights out point HH:MM
	 * @return value or {@code null} for none
	 */
	public String getBedtimeCurfewLightsOut() {
		// Kept separately from the start and end times, and in the same HH:MM form.
		return bedtimeCurfewLightsOut;
	}

	/**
	 * The device's restricted app during this bedtime curfew period
	 * @return value or {@code null} for none
	 */
	public List<String> getBedtimeCurfewRestrictedAppPackageNames() {
		// The caller's list is kept by reference, so later edits to it show up here.
		return bedtimeCurfewRestrictedAppPackageNames;
	}

	/**
	 * Start sleep hour HH:MM
	 * @return value or {@code null} for none
	 */
	public String getBedtimeCurfewStart() {
		// Text in the HH:MM form; the class does not check that the start falls before the end.
		return bedtimeCurfewStart;
	}

	/**
	 * Blocked packages for this user. Packages not included in this list are
	 * not blocked.
	 * @return value or {@code null} for none
	 */
	public List<String> getBlockedAppPackageNames() {
		// Null and an empty list both mean no package is blocked, since only listed packages are
		// blocked.
		return blockedAppPackageNames;
	}

	/**
	 * Indicates whether new apps should be automatically blocked.
	 * @return value or {@code null} for none
	 */
	public Boolean getBlockedAppsAutoIncludeNewApps() {
		return blockedAppsAutoIncludeNewApps;
	}

	/**
	 * Whether this user has app blocking
	 * @return value or {@code null} for none
	 */
	public Boolean getBlockedAppsEnabled() {
		return blockedAppsEnabled;
	}

	/**
	 * Indicates whether new apps should be automatically set to daily limit.
	 * @return value or {@code null} for none
	 */
	public Boolean getDailyLimitAutoIncludeNewApps() {
		return dailyLimitAutoIncludeNewApps;
	}

	/**
	 * The user's daily screentime in HH:MM
	 * @return value or {@code null} for none
	 */
	public String getDailyLimitDuration() {
		// Stored as HH:MM text rather than a number of minutes, for example 01:30 for ninety
		// minutes.
		return dailyLimitDuration;
	}

	/**
	 * The user's daily Saturday and Sunday screentime in HH:MM.
	 * @return value or {@code null} for none
	 */
	public String getDailyLimitDurationWeekend() {
		// Applies to Saturday and Sunday only; weekdays use dailyLimitDuration.
		return dailyLimitDurationWeekend;
	}

	/**
	 * Whether this user has a daily screentime allotment
	 * @return value or {@code null} for none
	 */
	public Boolean getDailyLimitEnabled() {
		return dailyLimitEnabled;
	}

	/**
	 * The device's daily screentime restricted apps
	 * @return value or {@code null} for none
	 */
	public List<String> getDailyLimitRestrictedAppPackageNames() {
		return dailyLimitRestrictedAppPackageNames;
	}

	/**
	 * Date of birth in milliseconds
	 * @return value or {@code null} for none
	 */
	public Long getDateOfBirth() {
		// Millisecond count sent as a JSON string because of @JsonString, so its full 64-bit range
		// survives JSON number handling.
		return dateOfBirth;
	}

	/**
	 * Whether emergency calls are enabled
	 * @return value or {@code null} for none
	 */
	public Boolean getEmergencyCallsEnabled() {
		return emergencyCallsEnabled;
	}

	/**
	 * Whether geolocation is enabled
	 * @return value or {@code null} for none
	 */
	public Boolean getGeolocationEnabled() {
		return geolocationEnabled;
	}

	/**
	 * Identifier of this user
	 * @return value or {@code null} for none
	 */
	public String getId() {
		return id;
	}

	/**
	 * The child account user's profile image
	 * @return value or {@code null} for none
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Whether mobile message monitoring is enabled
	 * @return value or {@code null} for none
	 */
	public Boolean getMonitorMobileMessageEnabled() {
		return monitorMobileMessageEnabled;
	}

	/**
	 * Whether photo monitoring is enabled
	 * @return value or {@code null} for none
	 */
	public Boolean getMonitorPhotoEnabled() {
		return monitorPhotoEnabled;
	}

	/**
	 * Indicates whether new apps should be automatically added to schedule.
	 * @return value or {@code null} for none
	 */
	public Boolean getSchedulesAutoIncludeNewApps() {
		return schedulesAutoIncludeNewApps;
	}

	/**
	 * Indicates whether new apps should be automatically set to school time
	 * curfew.
	 * @return value or {@code null} for none
	 */
	public Boolean getSchoolTimeCurfewAutoIncludeNewApps() {
		return schoolTimeCurfewAutoIncludeNewApps;
	}

	/**
	 * Whether this user wants a device school time curfew
	 * @return value or {@code null} for none
	 */
	public Boolean getSchoolTimeCurfewEnabled() {
		return schoolTimeCurfewEnabled;
	}

	/**
	 * Time on HH:MM in 24 hour time
	 * @return value or {@code null} for none
	 */
	public String getSchoolTimeCurfewEnd() {
		return schoolTimeCurfewEnd;
	}

	/**
	 * The device's restricted app during this schooltime curfew period
	 * @return value or {@code null} for none
	 */
	public List<String> getSchoolTimeCurfewRestrictedAppPackageNames() {
		return schoolTimeCurfewRestrictedAppPackageNames;
	}

	/**
	 * Time on HH:MM in 24 hour time
	 * @return value or {@code null} for none
	 */
	public String getSchoolTimeCurfewStart() {
		return schoolTimeCurfewStart;
	}

	/**
	 * Timestamp when any of these User Settings were last updated.
	 * @return value or {@code null} for none
	 */
	public Long getSettingsLastUpdated() {
		// Millisecond value read from a JSON string through @JsonString.
		return settingsLastUpdated;
	}

	/**
	 * The user name identifier of this user
	 * @return value or {@code null} for none
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Whether the VPN is disabled
	 * @return value or {@code null} for none
	 */
	public Boolean getVpnDisabled() {
		// Unlike the other flags, true here means the VPN is turned off.
		return vpnDisabled;
	}

	/**
	 * Whether web filtering is enabled for this user
	 * @return value or {@code null} for none
	 */
	public Boolean getWebFilteringEnabled() {
		return webFilteringEnabled;
	}

	/**
	 * Indicates whether new apps should be automatically set to bedtime
	 * curfew.
	 * @param bedtimeCurfewAutoIncludeNewApps bedtimeCurfewAutoIncludeNewApps or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewAutoIncludeNewApps(Boolean bedtimeCurfewAutoIncludeNewApps) {
		// Each setter returns this so calls can be chained; null clears the field.
		this.bedtimeCurfewAutoIncludeNewApps = bedtimeCurfewAutoIncludeNewApps;
		return this;
	}

	/**
	 * Settings for enabled days
	 * @param bedtimeCurfewDays bedtimeCurfewDays or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewDays(List<String> bedtimeCurfewDays) {
		// The list is stored without a copy.
		this.bedtimeCurfewDays = bedtimeCurfewDays;
		return this;
	}

	/**
	 * Whether this user wants a device daily bedtime curfew
	 * @param bedtimeCurfewEnabled bedtimeCurfewEnabled or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewEnabled(Boolean bedtimeCurfewEnabled) {
		this.bedtimeCurfewEnabled = bedtimeCurfewEnabled;
		return this;
	}

	/**
	 * End sleep hour HH:MM
	 * @param bedtimeCurfewEnd bedtimeCurfewEnd or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewEnd(String bedtimeCurfewEnd) {
		this.bedtimeCurfewEnd = bedtimeCurfewEnd;
		return this;
	}

	/**
	 * Lights out point HH:MM
	 * @param bedtimeCurfewLightsOut bedtimeCurfewLightsOut or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewLightsOut(String bedtimeCurfewLightsOut) {
		this.bedtimeCurfewLightsOut = bedtimeCurfewLightsOut;
		return this;
	}

	/**
	 * The device's restricted app during this bedtime curfew period
	 * @param bedtimeCurfewRestrictedAppPackageNames bedtimeCurfewRestrictedAppPackageNames or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewRestrictedAppPackageNames(List<String> bedtimeCurfewRestrictedAppPackageNames) {
		this.bedtimeCurfewRestrictedAppPackageNames = bedtimeCurfewRestrictedAppPackageNames;
		return this;
	}

	/**
	 * Start sleep hour HH:MM
	 * @param bedtimeCurfewStart bedtimeCurfewStart or {@code null} for none
	 */
	public AccountUser setBedtimeCurfewStart(String bedtimeCurfewStart) {
		this.bedtimeCurfewStart = bedtimeCurfewStart;
		return this;
	}

	/**
	 * Blocked packages for this user. Packages not included in this list are
	 * not blocked.
	 * @param blockedAppPackageNames blockedAppPackageNames or {@code null} for none
	 */
	public AccountUser setBlockedAppPackageNames(List<String> blockedAppPackageNames) {
		this.blockedAppPackageNames = blockedAppPackageNames;
		return this;
	}

	/**
	 * Indicates whether new apps should be automatically blocked.
	 * @param blockedAppsAutoIncludeNewApps blockedAppsAutoIncludeNewApps or {@code null} for none
	 */
	public AccountUser setBlockedAppsAutoIncludeNewApps(Boolean blockedAppsAutoIncludeNewApps) {
		this.blockedAppsAutoIncludeNewApps = blockedAppsAutoIncludeNewApps;
		return this;
	}

	/**
	 * Whether this user has app blocking
	 * @param blockedAppsEnabled blockedAppsEnabled or {@code null} for none
	 */
	public AccountUser setBlockedAppsEnabled(Boolean blockedAppsEnabled) {
		this.blockedAppsEnabled = blockedAppsEnabled;
		return this;
	}

	/**
	 * Indicates whether new apps should be automatically set to daily limit.
	 * @param dailyLimitAutoIncludeNewApps dailyLimitAutoIncludeNewApps or {@code null} for none
	 */
	public AccountUser setDailyLimitAutoIncludeNewApps(Boolean dailyLimitAutoIncludeNewApps) {
		this.dailyLimitAutoIncludeNewApps = dailyLimitAutoIncludeNewApps;
		return this;
	}

	/**
	 * The user's daily screentime in HH:MM
	 * @param dailyLimitDuration dailyLimitDuration or {@code null} for none
	 */
	public AccountUser setDailyLimitDuration(String dailyLimitDuration) {
		this.dailyLimitDuration = dailyLimitDuration;
		return this;
	}

	/**
	 * The user's daily Saturday and Sunday screentime in HH:MM.
	 * @param dailyLimitDurationWeekend dailyLimitDurationWeekend or {@code null} for none
	 */
	public AccountUser setDailyLimitDurationWeekend(String dailyLimitDurationWeekend) {
		this.dailyLimitDurationWeekend = dailyLimitDurationWeekend;
		return this;
	}

	/**
	 * Whether this user has a daily screentime allotment
	 * @param dailyLimitEnabled dailyLimitEnabled or {@code null} for none
	 */
	public AccountUser setDailyLimitEnabled(Boolean dailyLimitEnabled) {
		this.dailyLimitEnabled = dailyLimitEnabled;
		return this;
	}

	/**
	 * The device's daily screentime restricted apps
	 * @param dailyLimitRestrictedAppPackageNames dailyLimitRestrictedAppPackageNames or {@code null} for none
	 */
	public AccountUser setDailyLimitRestrictedAppPackageNames(List<String> dailyLimitRestrictedAppPackageNames) {
		this.dailyLimitRestrictedAppPackageNames = dailyLimitRestrictedAppPackageNames;
		return this;
	}

	/**
	 * Date of birth in milliseconds
	 * @param dateOfBirth dateOfBirth or {@code null} for none
	 */
	public AccountUser setDateOfBirth(Long dateOfBirth) {
		// Milliseconds; a value of null leaves the key out of the serialized JSON.
		this.dateOfBirth = dateOfBirth;
		return this;
	}

	/**
	 * Whether emergency calls are enabled
	 * @param emergencyCallsEnabled emergencyCallsEnabled or {@code null} for none
	 */
	public AccountUser setEmergencyCallsEnabled(Boolean emergencyCallsEnabled) {
		this.emergencyCallsEnabled = emergencyCallsEnabled;
		return this;
	}

	/**
	 * Whether geolocation is enabled
	 * @param geolocationEnabled geolocationEnabled or {@code null} for none
	 */
	public AccountUser setGeolocationEnabled(Boolean geolocationEnabled) {
		this.geolocationEnabled = geolocationEnabled;
		return this;
	}

	/**
	 * Identifier of this user
	 * @param id id or {@code null} for none
	 */
	public AccountUser setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * The child account user's profile image
	 * @param imageUrl imageUrl or {@code null} for none
	 */
	public AccountUser setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	/**
	 * Whether mobile message monitoring is enabled
	 * @param monitorMobileMessageEnabled monitorMobileMessageEnabled or {@code null} for none
	 */
	public AccountUser setMonitorMobileMessageEnabled(Boolean monitorMobileMessageEnabled) {
		this.monitorMobileMessageEnabled = monitorMobileMessageEnabled;
		return this;
	}

	/**
	 * Whether photo monitoring is enabled
	 * @param monitorPhotoEnabled monitorPhotoEnabled or {@code null} for none
	 */
	public AccountUser setMonitorPhotoEnabled(Boolean monitorPhotoEnabled) {
		this.monitorPhotoEnabled = monitorPhotoEnabled;
		return this;
	}

	/**
	 * Indicates whether new apps should be automatically added to schedule.
	 * @param schedulesAutoIncludeNewApps schedulesAutoIncludeNewApps or {@code null} for none
	 */
	public AccountUser setSchedulesAutoIncludeNewApps(Boolean schedulesAutoIncludeNewApps) {
		this.schedulesAutoIncludeNewApps = schedulesAutoIncludeNewApps;
		return this;
	}

	/**
	 * Indicates whether new apps should be automatically set to school time
	 * curfew.
	 * @param schoolTimeCurfewAutoIncludeNewApps schoolTimeCurfewAutoIncludeNewApps or {@code null} for none
	 */
	public AccountUser setSchoolTimeCurfewAutoIncludeNewApps(Boolean schoolTimeCurfewAutoIncludeNewApps) {
		this.schoolTimeCurfewAutoIncludeNewApps = schoolTimeCurfewAutoIncludeNewApps;
		return this;
	}

	/**
	 * Whether this user wants a device school time curfew
	 * @param schoolTimeCurfewEnabled schoolTimeCurfewEnabled or {@code null} for none
	 */
	public AccountUser setSchoolTimeCurfewEnabled(Boolean schoolTimeCurfewEnabled) {
		this.schoolTimeCurfewEnabled = schoolTimeCurfewEnabled;
		return this;
	}

	/**
	 * Time on HH:MM in 24 hour time
	 * @param schoolTimeCurfewEnd schoolTimeCurfewEnd or {@code null} for none
	 */
	public AccountUser setSchoolTimeCurfewEnd(String schoolTimeCurfewEnd) {
		this.schoolTimeCurfewEnd = schoolTimeCurfewEnd;
		return this;
	}

	/**
	 * The device's restricted app during this schooltime curfew period
	 * @param schoolTimeCurfewRestrictedAppPackageNames schoolTimeCurfewRestrictedAppPackageNames or {@code null} for none
	 */
	public AccountUser setSchoolTimeCurfewRestrictedAppPackageNames(List<String> schoolTimeCurfewRestrictedAppPackageNames) {
		this.schoolTimeCurfewRestrictedAppPackageNames = schoolTimeCurfewRestrictedAppPackageNames;
		return this;
	}

	/**
	 * Time on HH:MM in 24 hour time
	 * @param schoolTimeCurfewStart schoolTimeCurfewStart or {@code null} for none
	 */
	public AccountUser setSchoolTimeCurfewStart(String schoolTimeCurfewStart) {
		this.schoolTimeCurfewStart = schoolTimeCurfewStart;
		return this;
	}

	/**
	 * Timestamp when any of these User Settings were last updated.
	 * @param settingsLastUpdated settingsLastUpdated or {@code null} for none
	 */
	public AccountUser setSettingsLastUpdated(Long settingsLastUpdated) {
		// Written out as a JSON string because of @JsonString.
		this.settingsLastUpdated = settingsLastUpdated;
		return this;
	}

	/**
	 * The user name identifier of this user
	 * @param username username or {@code null} for none
	 */
	public AccountUser setUsername(String username) {
		this.username = username;
		return this;
	}

	/**
	 * Whether the VPN is disabled
	 * @param vpnDisabled vpnDisabled or {@code null} for none
	 */
	public AccountUser setVpnDisabled(Boolean vpnDisabled) {
		this.vpnDisabled = vpnDisabled;
		return this;
	}

	/**
	 * Whether web filtering is enabled for this user
	 * @param webFilteringEnabled webFilteringEnabled or {@code null} for none
	 */
	public AccountUser setWebFilteringEnabled(Boolean webFilteringEnabled) {
		this.webFilteringEnabled = webFilteringEnabled;
		return this;
	}

	/**
	 * The narrowed return type lets generic field updates stay chained on an AccountUser;
	 * super.set must hand back this same object for the cast to hold.
	 */
	@Override
	public AccountUser set(String fieldName, Object value) {
		return (AccountUser) super.set(fieldName, value);
	}

	/**
	 * The cast relies on super.clone keeping the runtime class, so the copy is an AccountUser with
	 * the same field values.
	 */
	@Override
	public AccountUser clone() {
		return (AccountUser) super.clone();
	}

}
