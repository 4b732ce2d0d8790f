/*
 * Describes one device as a JSON object: platform and OS details, push and MDM tokens with their
 * update times, app and screen state, installed apps and location. Values arrive either by JSON
 * parsing into the @Key fields or through the fluent setters, each of which assigns one field and
 * returns this, so a device can be filled in one chain. Only some fields have getters; others,
 * such as location or clockSkew, are read with get by their JSON name. Every Long field is marked
 * @JsonString and so travels as a quoted number.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class Device extends com.google.api.client.json.GenericJson {

    static {
        // Preloads the null placeholder for the installed apps' item type
        com.google.api.client.util.Data.nullOf(AppInfo.class);
    }

    @Key
    private String accountId;

    @Key
    private String androidVersion;

    @Key
    private String apnsToken;

    @JsonString
    @Key
    private Long apnsTokenUpdatedAt;

    @Key
    private Boolean appPingerActive;

    @JsonString
    @Key
    private Long appPingerActiveUpdatedAt;

    @Key
    private String appState;

    @JsonString
    @Key
    private Long appStateLastUpdatedAt;

    @Key
    private Boolean backgroundAppRefreshEnabled;

    /**
     * No getter is declared, so this is read through get("clockSkew"), which returns a Long or
     * null.
     */
    @JsonString
    @Key
    private Long clockSkew;

    @JsonString
    @Key
    private Long createdTimestamp;

    @Key
    private String currentPlaceId;

    @JsonString
    @Key
    private Long debugUntil;

    @Key
    private Boolean deviceAdmin;

    @Key
    private Boolean deviceOwner;

    @Key
    private String gcmRegId;

    @JsonString
    @Key
    private Long gcmRegIdUpdatedAt;

    @JsonString
    @Key
    private Long getMyAppsBackUntil;

    @Key
    private String id;

    /**
     * AppInfo is the element type the static initializer above handles; the list has a setter but
     * no getter.
     */
    @Key
    private List<AppInfo> installedApps;

    @JsonString
    @Key
    private Long installedAppsUpdatedAt;

    /**
     * Kept apart from installedApps as a plain list of strings, with its own setter and getter;
     * nothing here checks that the two lists agree.
     */
    @Key
    private List<String> installedPackageNames;

    @Key
    private Boolean ios;

    @JsonString
    @Key
    private Long iosAppUninstalledEmailSentAt;

    @Key
    private Boolean iosBlockWhenAppTerminated;

    @Key
    private Boolean iosManagedApp;

    @Key
    private Boolean iosSupervised;

    @JsonString
    @Key
    private Long iosSupervisedUpdatedAt;

    @JsonString
    @Key
    private Long lastPhoneHomePushMessageSentAt;

    @Key
    private LocationSample location;

    @Key
    private Boolean locationServicesEnabled;

    @Key
    private String manufacturer;

    @JsonString
    @Key
    private Long mdmLastCommandAcknowledgedAt;

    @JsonString
    @Key
    private Long mdmLastManagementAttemptAt;

    @Key
    private String mdmLastProfileAcknowledged;

    @JsonString
    @Key
    private Long mdmLastProfileAcknowledgedAt;

    @Key
    private String mdmLastProfileSent;

    @JsonString
    @Key
    private Long mdmLastProfileSentAt;

    @Key
    private String mdmManagedAppStatus;

    @JsonString
    @Key
    private Long mdmManagedAppStatusUpdatedAt;

    @JsonString
    @Key
    private Long mdmProfileInstalledAt;

    @Key
    private String mdmPushMagic;

    @Key
    private String model;

    @Key
    private String name;

    @Key
    private Boolean oldStoreInstall;

    @Key
    private String osVersion;

    @JsonString
    @Key
    private Long parentId;

    @Key
    private Boolean rapidSyncSupported;

    @Key
    private Boolean remoteNotificationsEnabled;

    @Key
    private Boolean rooted;

    @Key
    private String screenState;

    @JsonString
    @Key
    private Long screenStateLastUpdatedAt;

    @Key
    private String screenTimeVersion;

    /**
     * A numeric companion to the screenTimeVersion string; build 412, for example, is written as
     * "412".
     */
    @JsonString
    @Key
    private Long screenTimeVersionBuild;

    @Key
    private String screenTimeVersionFlavor;

    @JsonString
    @Key
    private Long screenTimeVersionUpdatedAt;

    @Key
    private String setupAssistanceLink;

    @Key
    private String timezoneId;

    @Key
    private Boolean unknownSourcesAllowed;

    @Key
    private String userId;

    @Key
    private String uuid;

    @Key
    private String vpnState;

    @JsonString
    @Key
    private Long vpnStateLastUpdatedAt;

    /**
     * Like every getter here, returns the raw field: null if the key was absent or never set.
     */
    public String getTimezoneId() {
        return timezoneId;
    }

    public Boolean getUnknownSourcesAllowed() {
        return unknownSourcesAllowed;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public Device set(String fieldName, Object value) {
        return (Device) super.set(fieldName, value);
    }

    public Device setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
        return this;
    }

    public Device setDeviceAdmin(Boolean deviceAdmin) {
        this.deviceAdmin = deviceAdmin;
        return this;
    }

    public Device setDeviceOwner(Boolean deviceOwner) {
        this.deviceOwner = deviceOwner;
        return this;
    }

    public Device setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * Device.
     */
    public Device setInstalledApps(List<AppInfo> installedApps) {
        this.installedApps = installedApps;
        return this;
    }

    public Device setInstalledPackageNames(List<String> installedPackageNames) {
        this.installedPackageNames = installedPackageNames;
        return this;
    }

    public Device setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public Device setModel(String model) {
        this.model = model;
        return this;
    }

    public Device setName(String name) {
        this.name = name;
        return this;
    }

    public Device setOldStoreInstall(Boolean oldStoreInstall) {
        this.oldStoreInstall = oldStoreInstall;
        return this;
    }

    public Device setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public Device setRapidSyncSupported(Boolean rapidSyncSupported) {
        this.rapidSyncSupported = rapidSyncSupported;
        return this;
    }

    public Device setRooted(Boolean rooted) {
        this.rooted = rooted;
        return this;
    }

    public Device setScreenState(String screenState) {
        this.screenState = screenState;
        return this;
    }

    public Device setScreenTimeVersion(String screenTimeVersion) {
        this.screenTimeVersion = screenTimeVersion;
        return this;
    }

    /**
     * Takes a Long so the value can be cleared with null; a non-null value is written out as a
     * JSON string.
     */
    public Device setScreenTimeVersionBuild(Long screenTimeVersionBuild) {
        this.screenTimeVersionBuild = screenTimeVersionBuild;
        return this;
    }

    public Device setScreenTimeVersionFlavor(String screenTimeVersionFlavor) {
        this.screenTimeVersionFlavor = screenTimeVersionFlavor;
        return this;
    }

    /**
     * Stored unchanged; nothing here checks that the ID names a real time zone.
     */
    public Device setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
        return this;
    }

    public Device setUnknownSourcesAllowed(Boolean unknownSourcesAllowed) {
        this.unknownSourcesAllowed = unknownSourcesAllowed;
        return this;
    }

    public Device setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Copies through GenericJson's clone and narrows the result to Device.
     */
    @Override
    public Device clone() {
        return (Device) super.clone();
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    /**
     * Returns a Long that is null when unset; unboxing it to long without a check throws
     * NullPointerException.
     */
    public Long getDebugUntil() {
        return debugUntil;
    }

    public Boolean getDeviceAdmin() {
        return deviceAdmin;
    }

    public Boolean getDeviceOwner() {
        return deviceOwner;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public String getId() {
        return id;
    }

    public List<String> getInstalledPackageNames() {
        return installedPackageNames;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public Boolean getOldStoreInstall() {
        return oldStoreInstall;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Boolean getRapidSyncSupported() {
        return rapidSyncSupported;
    }

    /**
     * Boolean wrapper: a missing rooted key yields null rather than false.
     */
    public Boolean getRooted() {
        return rooted;
    }

    public String getScreenState() {
        return screenState;
    }

    public String getScreenTimeVersion() {
        return screenTimeVersion;
    }

    public Long getScreenTimeVersionBuild() {
        return screenTimeVersionBuild;
    }

    public String getScreenTimeVersionFlavor() {
        return screenTimeVersionFlavor;
    }
}
