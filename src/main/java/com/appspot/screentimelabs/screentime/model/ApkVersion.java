package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Describes one release across several stores, each with its own key, URL and version.
 */
public final class ApkVersion extends com.google.api.client.json.GenericJson
{
	/**
	 * Key of the Amazon APK of this version.
	 * The value may be {@code null}.
	 */
	@Key
	private String amazonKey;

	/**
	 * Amazon APK URL.
	 * The value may be {@code null}.
	 */
	@Key
	private String amazonUrl;

	/**
	 * Amazon APK version code
	 * The value may be {@code null}.
	 */
	@Key
	private Version amazonVersion;

	/**
	 * Key of the Android APK of this version.
	 * The value may be {@code null}.
	 */
	@Key
	private String androidKey;

	/**
	 * Android APK URL.
	 * The value may be {@code null}.
	 */
	@Key
	private String androidUrl;

	/**
	 * Indicates whether this app version forces an update for all users.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean forceUpdate;

	/**
	 * Key of the sideload APK of this version.
	 * The value may be {@code null}.
	 */
	@Key
	private String googleSideloadKey;

	/**
	 * Sideload APK URL.
	 * The value may be {@code null}.
	 */
	@Key
	private String googleSideloadUrl;

	/**
	 * Android Sideload APK version code
	 * The value may be {@code null}.
	 */
	@Key
	private Version googleSideloadVersion;

	/**
	 * Key of the Google Play APK of this version.
	 * The value may be {@code null}.
	 */
	@Key
	private String googleStoreKey;

	/**
	 * Google Play APK URL.
	 * The value may be {@code null}.
	 */
	@Key
	private String googleStoreUrl;

	/**
	 * Google Play APK version code
	 * The value may be {@code null}.
	 */
	@Key
	private Version googleStoreVersion;

	/**
	 * Key of this APK version.
	 * The value may be {@code null}.
	 */
	@Key
	private String key;

	/**
	 * Indicates whether this object can be used in a live environment.
	 * The value may be {@code null}.
	 */
	@Key
	private Boolean production;

	/**
	 * Indicates whether version is active or deprecated.
	 * The value may be {@code null}.
	 */
	@Key
	private String releaseStatus;

	/**
	 * When this APK was released, in milliseconds.
	 * The value may be {@code null}.
	 */
	@Key @JsonString
	private Long releaseTimestamp;

	/**
	 * The sequence number of this APK version.
	 * The value may be {@code null}.
	 */
	@Key
	private Integer sequenceNumber;

	/**
	 * URL to the APK file to be installed.
	 * The value may be {@code null}.
	 */
	@Key
	private String url;

	/**
	 * Version code used for version control
	 * The value may be {@code null}.
	 */
	@Key
	private Version version;

	/**
	 * Key of the Amazon APK of this version.
	 * @return value or {@code null} for none
	 */
	public String getAmazonKey() {
		return amazonKey;
	}

	/**
	 * Amazon APK URL.
	 * @return value or {@code null} for none
	 */
	public String getAmazonUrl() {
		return amazonUrl;
	}

	/**
	 * Amazon APK version code
	 * @return value or {@code null} for none
	 */
	public Version getAmazonVersion() {
		// Version of the Amazon build; it may differ from the Google Play and sideload versions.
		return amazonVersion;
	}

	/**
	 * Key of the Android APK of this version.
	 * @return value or {@code null} for none
	 */
	public String getAndroidKey() {
		return androidKey;
	}

	/**
	 * Android APK URL.
	 * @return value or {@code null} for none
	 */
	public String getAndroidUrl() {
		return androidUrl;
	}

	/**
	 * Indicates whether this app version forces an update for all users.
	 * @return value or {@code null} for none
	 */
	public Boolean getForceUpdate() {
		// Null should not be read as a forced update.
		return forceUpdate;
	}

	/**
	 * Key of the sideload APK of this version.
	 * @return value or {@code null} for none
	 */
	public String getGoogleSideloadKey() {
		return googleSideloadKey;
	}

	/**
	 * Sideload APK URL.
	 * @return value or {@code null} for none
	 */
	public String getGoogleSideloadUrl() {
		return googleSideloadUrl;
	}

	/**
	 * Android Sideload APK version code
	 * @return value or {@code null} for none
	 */
	public Version getGoogleSideloadVersion() {
		return googleSideloadVersion;
	}

	/**
	 * Key of the Google Play APK of this version.
	 * @return value or {@code null} for none
	 */
	public String getGoogleStoreKey() {
		return googleStoreKey;
	}

	/**
	 * Google Play APK URL.
	 * @return value or {@code null} for none
	 */
	public String getGoogleStoreUrl() {
		return googleStoreUrl;
	}

	/**
	 * Google Play APK version code
	 * @return value or {@code null} for none
	 */
	public Version getGoogleStoreVersion() {
		// Version of the Google Play build, held apart from the general version field.
		return googleStoreVersion;
	}

	/**
	 * Key of this APK version.
	 * @return value or {@code null} for none
	 */
	public String getKey() {
		// Key of the whole version record, distinct from the key of each store's APK.
		return key;
	}

	/**
	 * Indicates whether this object can be used in a live environment.
	 * @return value or {@code null} for none
	 */
	public Boolean getProduction() {
		// Null leaves it open whether the version may be used in a live environment.
		return production;
	}

	/**
	 * Indicates whether version is active or deprecated.
	 * @return value or {@code null} for none
	 */
	public String getReleaseStatus() {
		// Free text rather than an enum, so callers compare strings.
		return releaseStatus;
	}

	/**
	 * When this APK was released, in milliseconds.
	 * @return value or {@code null} for none
	 */
	public Long getReleaseTimestamp() {
		// Milliseconds, sent as a JSON string because of @JsonString.
		return releaseTimestamp;
	}

	/**
	 * The sequence number of this APK version.
	 * @return value or {@code null} for none
	 */
	public Integer getSequenceNumber() {
		// Boxed Integer; a null sequence cannot be used for ordering without a default.
		return sequenceNumber;
	}

	/**
	 * URL to the APK file to be installed.
	 * @return value or {@code null} for none
	 */
	public String getUrl() {
		// General install URL, separate from the store-specific URLs.
		return url;
	}

	/**
	 * Version code used for version control
	 * @return value or {@code null} for none
	 */
	public Version getVersion() {
		// Version used for version control across the whole release.
		return version;
	}

	/**
	 * Key of the Amazon APK of this version.
	 * @param amazonKey amazonKey or {@code null} for none
	 */
	public ApkVersion setAmazonKey(String amazonKey) {
		this.amazonKey = amazonKey;
		return this;
	}

	/**
	 * Amazon APK URL.
	 * @param amazonUrl amazonUrl or {@code null} for none
	 */
	public ApkVersion setAmazonUrl(String amazonUrl) {
		this.amazonUrl = amazonUrl;
		return this;
	}

	/**
	 * Amazon APK version code
	 * @param amazonVersion amazonVersion or {@code null} for none
	 */
	public ApkVersion setAmazonVersion(Version amazonVersion) {
		this.amazonVersion = amazonVersion;
		return this;
	}

	/**
	 * Key of the Android APK of this version.
	 * @param androidKey androidKey or {@code null} for none
	 */
	public ApkVersion setAndroidKey(String androidKey) {
		this.androidKey = androidKey;
		return this;
	}

	/**
	 * Android APK URL.
	 * @param androidUrl androidUrl or {@code null} for none
	 */
	public ApkVersion setAndroidUrl(String androidUrl) {
		this.androidUrl = androidUrl;
		return this;
	}

	/**
	 * Indicates whether this app version forces an update for all users.
	 * @param forceUpdate forceUpdate or {@code null} for none
	 */
	public ApkVersion setForceUpdate(Boolean forceUpdate) {
		// Null leaves the key out when this object is serialized.
		this.forceUpdate = forceUpdate;
		return this;
	}

	/**
	 * Key of the sideload APK of this version.
	 * @param googleSideloadKey googleSideloadKey or {@code null} for none
	 */
	public ApkVersion setGoogleSideloadKey(String googleSideloadKey) {
		this.googleSideloadKey = googleSideloadKey;
		return this;
	}

	/**
	 * Sideload APK URL.
	 * @param googleSideloadUrl googleSideloadUrl or {@code null} for none
	 */
	public ApkVersion setGoogleSideloadUrl(String googleSideloadUrl) {
		this.googleSideloadUrl = googleSideloadUrl;
		return this;
	}

	/**
	 * Android Sideload APK version code
	 * @param googleSideloadVersion googleSideloadVersion or {@code null} for none
	 */
	public ApkVersion setGoogleSideloadVersion(Version googleSideloadVersion) {
		this.googleSideloadVersion = googleSideloadVersion;
		return this;
	}

	/**
	 * Key of the Google Play APK of this version.
	 * @param googleStoreKey googleStoreKey or {@code null} for none
	 */
	public ApkVersion setGoogleStoreKey(String googleStoreKey) {
		this.googleStoreKey = googleStoreKey;
		return this;
	}

	/**
	 * Google Play APK URL.
	 * @param googleStoreUrl googleStoreUrl or {@code null} for none
	 */
	public ApkVersion setGoogleStoreUrl(String googleStoreUrl) {
		this.googleStoreUrl = googleStoreUrl;
		return this;
	}

	/**
	 * Google Play APK version code
	 * @param googleStoreVersion googleStoreVersion or {@code null} for none
	 */
	public ApkVersion setGoogleStoreVersion(Version googleStoreVersion) {
		this.googleStoreVersion = googleStoreVersion;
		return this;
	}

	/**
	 * Key of this APK version.
	 * @param key key or {@code null} for none
	 */
	public ApkVersion setKey(String key) {
		this.key = key;
		return this;
	}

	/**
	 * Indicates whether this object can be used in a live environment.
	 * @param production production or {@code null} for none
	 */
	public ApkVersion setProduction(Boolean production) {
		this.production = production;
		return this;
	}

	/**
	 * Indicates whether version is active or deprecated.
	 * @param releaseStatus releaseStatus or {@code null} for none
	 */
	public ApkVersion setReleaseStatus(String releaseStatus) {
		this.releaseStatus = releaseStatus;
		return this;
	}

	/**
	 * When this APK was released, in milliseconds.
	 * @param releaseTimestamp releaseTimestamp or {@code null} for none
	 */
	public ApkVersion setReleaseTimestamp(Long releaseTimestamp) {
		// Written out as a JSON string because of @JsonString.
		this.releaseTimestamp = releaseTimestamp;
		return this;
	}

	/**
	 * The sequence number of this APK version.
	 * @param sequenceNumber sequenceNumber or {@code null} for none
	 */
	public ApkVersion setSequenceNumber(Integer sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
		return this;
	}

	/**
	 * URL to the APK file to be installed.
	 * @param url url or {@code null} for none
	 */
	public ApkVersion setUrl(String url) {
		this.url = url;
		return this;
	}

	/**
	 * Version code used for version control
	 * @param version version or {@code null} for none
	 */
	public ApkVersion setVersion(Version version) {
		this.version = version;
		return this;
	}

	/**
	 * Narrowed return type so chained calls keep the concrete type.
	 */
	@Override
	public ApkVersion set(String fieldName, Object value) {
		return (ApkVersion) super.set(fieldName, value);
	}

	/**
	 * The copy keeps the ApkVersion runtime class, so the cast holds.
	 */
	@Override
	public ApkVersion clone() {
		return (ApkVersion) super.clone();
	}

}
