/*
 * Holds one account's state as exchanged in JSON: per-feature subscription and payment-provider
 * details, limit settings, location fields and flags for the platforms used. Each @Key field maps
 * to the JSON key of the same name. The @JsonString Long fields travel as quoted numbers, so
 * "1500" in the payload becomes 1500L. Only some fields have getters and there are no setters; the
 * rest are still reachable through get and set by JSON name, and keys with no matching field land
 * in GenericJson's unknown-key map.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class AccountStatus extends com.google.api.client.json.GenericJson {

    /**
     * Wrapper types throughout mean an absent key stays null, so unboxing a getter result such as
     * getActivationCode() into int throws NullPointerException.
     */
    @Key
    private Integer activationCode;

    @Key
    private String affiliateTransactionId;

    @Key
    private String authorizeNet4CustomerId;

    @Key
    private String authorizeNet5CustomerId;

    /**
     * A missing key leaves this null, while an empty JSON array gives an empty list, so callers
     * must handle both.
     */
    @Key
    private List<String> authorizedUsers;

    @Key
    private String braintreeAwarenesstechCustomerId;

    @Key
    private String braintreeCustomerId;

    @Key
    private String cancellationReason;

    @Key
    private String couponCode;

    @JsonString
    @Key
    private Long createdTimestamp;

    @Key
    private String cybersourcePaymentProfileId;

    @Key
    private Boolean disableAllLimiting;

    @Key
    private Boolean disableBedtimeBlocker;

    @Key
    private Boolean disableSchooltimeBlocker;

    @Key
    private Boolean disconnectDevices;

    @JsonString
    @Key
    private Long freeTrialEndsTimestamp;

    @Key
    private String gaUserId;

    @Key
    private Boolean geolocationActivated;

    @Key
    private Boolean geolocationEnabled;

    @Key
    private String geolocationPaymentProvider;

    /**
     * Typed as Metadata, the same type as the other three payment-provider status fields.
     */
    @Key
    private Metadata geolocationPaymentProviderStatuses;

    @Key
    private String geolocationSubsStatus;

    @JsonString
    @Key
    private Long geolocationTrialEnd;

    @JsonString
    @Key
    private Long geolocationTrialStart;

    /** Whether a parent has been added to the account. */
    @Key
    private Boolean hasParent;

    @Key
    private String id;

    @Key
    private String isoCity;

    @Key
    private String isoCountry;

    @Key
    private String isoLanguage;

    @Key
    private String isoRegion;

    @JsonString
    @Key
    private Long mainSubsDate;

    @Key
    private Boolean monitorEnabled;

    @Key
    private String monitorPaymentProvider;

    @Key
    private Metadata monitorPaymentProviderStatuses;

    @Key
    private String monitorSubsStatus;

    @Key
    private Boolean paired;

    @JsonString
    @Key
    private Long pairedAt;

    @Key
    private Integer pauseLimit;

    @Key
    private Boolean payPalEnabled;

    @Key
    private String paymentProvider;

    @Key
    private Metadata paymentProviderStatuses;

    @Key
    private Integer playLimit;

    @Key
    private Boolean premium;

    @Key
    private String referrer;

    @Key
    private String referrerCode;

    @JsonString
    @Key
    private Long reportLastSentTimestampMillis;

    @Key
    private Boolean sessionInserted;

    @Key
    private Boolean showPremium;

    @Key
    private Boolean shownGeolocationTutorial;

    @Key
    private String stripeCustomerId;

    @Key
    private String subsStatus;

    @Key
    private Boolean sunHour;

    @Key
    private Boolean sunHourActive;

    @Key
    private Integer taskLimit;

    @Key
    private Boolean usedAndroid;

    @Key
    private Boolean usedIos;

    @Key
    private Boolean usedWeb;

    @Key
    private Boolean webFilteringEnabled;

    @Key
    private Boolean webfilteringActivated;

    @Key
    private String webfilteringPaymentProvider;

    @Key
    private Metadata webfilteringPaymentProviderStatuses;

    @Key
    private String webfilteringSubsStatus;

    @JsonString
    @Key
    private Long webfilteringTrialEnd;

    @JsonString
    @Key
    private Long webfilteringTrialStart;

    /**
     * Returns a copy made by GenericJson's clone, cast back so callers keep the AccountStatus
     * type.
     */
    @Override
    public AccountStatus clone() {
        return (AccountStatus) super.clone();
    }

    public Integer getActivationCode() {
        return activationCode;
    }

    public Boolean getDisableAllLimiting() {
        return disableAllLimiting;
    }

    public Boolean getDisableBedtimeBlocker() {
        return disableBedtimeBlocker;
    }

    public Boolean getDisableSchooltimeBlocker() {
        return disableSchooltimeBlocker;
    }

    public Boolean getDisconnectDevices() {
        return disconnectDevices;
    }

    public Boolean getGeolocationActivated() {
        return geolocationActivated;
    }

    public Boolean getGeolocationEnabled() {
        return geolocationEnabled;
    }

    public String getGeolocationSubsStatus() {
        return geolocationSubsStatus;
    }

    /**
     * Returns null, not false, when the JSON had no hasParent key.
     */
    public Boolean getHasParent() {
        return hasParent;
    }

    public String getId() {
        return id;
    }

    public Boolean getMonitorEnabled() {
        return monitorEnabled;
    }

    public String getMonitorSubsStatus() {
        return monitorSubsStatus;
    }

    public String getSubsStatus() {
        return subsStatus;
    }

    public Boolean getUsedWeb() {
        return usedWeb;
    }

    public Boolean getWebfilteringActivated() {
        return webfilteringActivated;
    }

    public String getWebfilteringSubsStatus() {
        return webfilteringSubsStatus;
    }

    /**
     * For a declared key such as premium this assigns the field; for any other name it stores the
     * value as an unknown key, and in both cases it returns this.
     */
    @Override
    public AccountStatus set(String fieldName, Object value) {
        return (AccountStatus) super.set(fieldName, value);
    }
}
