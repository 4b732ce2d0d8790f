package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Account.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Screentime.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Account extends com.google.api.client.json.GenericJson {

  /**
   * The value returned may be [null].
   */
  @Key
  private Integer activationCode;

  /**
   * The value returned may be [null].
   */
  @Key
  private String affiliateTransactionId;

  /**
   * The value returned may be [null].
   */
  @Key
  private String authorizeNet4CustomerId;

  /**
   * The value returned may be [null].
   */
  @Key
  private String authorizeNet5CustomerId;

  /**
   * The value returned may be [null].
   */
  @Key
  private List<String> authorizedUsers;

  /**
   * The value returned may be [null].
   */
  @Key
  private String braintreeAwarenesstechCustomerId;

  /**
   * The value returned may be [null].
   */
  @Key
  private String braintreeCustomerId;

  /**
   * The value returned may be [null].
   */
  @Key
  private String cancellationReason;

  /**
   * The value returned may be [null].
   */
  @Key
  private String couponCode;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long createdTimestamp;

  /**
   * The value returned may be [null].
   */
  @Key
  private String cybersourcePaymentProfileId;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean disableAllLimiting;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean disableBedtimeBlocker;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean disableSchooltimeBlocker;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean disconnectDevices;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long freeTrialEndsTimestamp;

  /**
   * The value returned may be [null].
   */
  @Key
  private String gaUserId;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean geolocationActivated;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean geolocationEnabled;

  /**
   * The value returned may be [null].
   */
  @Key
  private String geolocationPaymentProvider;

  /**
   * The value returned may be [null].
   */
  @Key
  private JsonMap geolocationPaymentProviderStatuses;

  /**
   * The value returned may be [null].
   */
  @Key
  private String geolocationSubsStatus;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long geolocationTrialEnd;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long geolocationTrialStart;

  /**
   * The value returned may be [null].
   */
  @Key
  private String id;

  /**
   * The value returned may be [null].
   */
  @Key
  private String isoCity;

  /**
   * The value returned may be [null].
   */
  @Key
  private String isoCountry;

  /**
   * The value returned may be [null].
   */
  @Key
  private String isoLanguage;

  /**
   * The value returned may be [null].
   */
  @Key
  private String isoRegion;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long mainSubsDate;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean monitorEnabled;

  /**
   * The value returned may be [null].
   */
  @Key
  private String monitorPaymentProvider;

  /**
   * The value returned may be [null].
   */
  @Key
  private JsonMap monitorPaymentProviderStatuses;

  /**
   * The value returned may be [null].
   */
  @Key
  private String monitorSubsStatus;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean paired;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long pairedAt;

  /**
   * The value returned may be [null].
   */
  @Key
  private Integer pauseLimit;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean payPalEnabled;

  /**
   * The value returned may be [null].
   */
  @Key
  private String paymentProvider;

  /**
   * The value returned may be [null].
   */
  @Key
  private JsonMap paymentProviderStatuses;

  /**
   * The value returned may be [null].
   */
  @Key
  private Integer playLimit;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean premium;

  /**
   * The value returned may be [null].
   */
  @Key
  private String referrer;

  /**
   * The value returned may be [null].
   */
  @Key
  private String referrerCode;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long reportLastSentTimestampMillis;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean sessionInserted;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean showPremium;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean shownGeolocationTutorial;

  /**
   * The value returned may be [null].
   */
  @Key
  private String stripeCustomerId;

  /**
   * The value returned may be [null].
   */
  @Key
  private String subsStatus;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean sunHour;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean sunHourActive;

  /**
   * The value returned may be [null].
   */
  @Key
  private Integer taskLimit;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean usedAndroid;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean usedIos;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean usedWeb;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean webFilteringEnabled;

  /**
   * The value returned may be [null].
   */
  @Key
  private Boolean webfilteringActivated;

  /**
   * The value returned may be [null].
   */
  @Key
  private String webfilteringPaymentProvider;

  /**
   * The value returned may be [null].
   */
  @Key
  private JsonMap webfilteringPaymentProviderStatuses;

  /**
   * The value returned may be [null].
   */
  @Key
  private String webfilteringSubsStatus;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long webfilteringTrialEnd;

  /**
   * The value returned may be [null].
   */
  @Key @JsonString
  private Long webfilteringTrialStart;

  /**
   * @return value or {@code null} for none
   */
  public Integer getActivationCode() {
    // Every field is a boxed type, so a key absent from the JSON reads back as null. Unbox only
    // after a null check.
    return activationCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAffiliateTransactionId() {
    return affiliateTransactionId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAuthorizeNet4CustomerId() {
    return authorizeNet4CustomerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAuthorizeNet5CustomerId() {
    return authorizeNet5CustomerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getAuthorizedUsers() {
    // This returns the stored list itself, not a copy, so changes through it alter this Account.
    return authorizedUsers;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBraintreeAwarenesstechCustomerId() {
    return braintreeAwarenesstechCustomerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBraintreeCustomerId() {
    return braintreeCustomerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCancellationReason() {
    return cancellationReason;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCouponCode() {
    return couponCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCreatedTimestamp() {
    // Because of @JsonString, this Long is sent and read as a JSON string, not a JSON number.
    return createdTimestamp;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCybersourcePaymentProfileId() {
    return cybersourcePaymentProfileId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDisableAllLimiting() {
    return disableAllLimiting;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDisableBedtimeBlocker() {
    return disableBedtimeBlocker;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDisableSchooltimeBlocker() {
    return disableSchooltimeBlocker;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDisconnectDevices() {
    return disconnectDevices;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getFreeTrialEndsTimestamp() {
    // Like the other @JsonString Long fields, this is carried as a quoted number in the JSON.
    return freeTrialEndsTimestamp;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGaUserId() {
    return gaUserId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getGeolocationActivated() {
    return geolocationActivated;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getGeolocationEnabled() {
    return geolocationEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeolocationPaymentProvider() {
    return geolocationPaymentProvider;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getGeolocationPaymentProviderStatuses() {
    // This returns the stored map reference, so edits through it are visible in this Account.
    return geolocationPaymentProviderStatuses;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeolocationSubsStatus() {
    return geolocationSubsStatus;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getGeolocationTrialEnd() {
    return geolocationTrialEnd;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getGeolocationTrialStart() {
    return geolocationTrialStart;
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
  public String getIsoCity() {
    return isoCity;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIsoCountry() {
    return isoCountry;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIsoLanguage() {
    return isoLanguage;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIsoRegion() {
    return isoRegion;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMainSubsDate() {
    return mainSubsDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMonitorEnabled() {
    return monitorEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMonitorPaymentProvider() {
    return monitorPaymentProvider;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getMonitorPaymentProviderStatuses() {
    return monitorPaymentProviderStatuses;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMonitorSubsStatus() {
    return monitorSubsStatus;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPaired() {
    return paired;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getPairedAt() {
    // pairedAt is a @JsonString Long, so its JSON form is a string.
    return pairedAt;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPauseLimit() {
    return pauseLimit;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPayPalEnabled() {
    return payPalEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPaymentProvider() {
    return paymentProvider;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getPaymentProviderStatuses() {
    return paymentProviderStatuses;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPlayLimit() {
    return playLimit;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPremium() {
    return premium;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReferrer() {
    return referrer;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReferrerCode() {
    return referrerCode;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getReportLastSentTimestampMillis() {
    // The JSON carries this value as a string because of @JsonString.
    return reportLastSentTimestampMillis;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSessionInserted() {
    return sessionInserted;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getShowPremium() {
    return showPremium;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getShownGeolocationTutorial() {
    return shownGeolocationTutorial;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStripeCustomerId() {
    return stripeCustomerId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSubsStatus() {
    return subsStatus;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSunHour() {
    return sunHour;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSunHourActive() {
    return sunHourActive;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTaskLimit() {
    return taskLimit;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getUsedAndroid() {
    return usedAndroid;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getUsedIos() {
    return usedIos;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getUsedWeb() {
    return usedWeb;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWebFilteringEnabled() {
    return webFilteringEnabled;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWebfilteringActivated() {
    return webfilteringActivated;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getWebfilteringPaymentProvider() {
    return webfilteringPaymentProvider;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getWebfilteringPaymentProviderStatuses() {
    return webfilteringPaymentProviderStatuses;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getWebfilteringSubsStatus() {
    return webfilteringSubsStatus;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getWebfilteringTrialEnd() {
    return webfilteringTrialEnd;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getWebfilteringTrialStart() {
    return webfilteringTrialStart;
  }

  /**
   * @param activationCode activationCode or {@code null} for none
   */
  public Account setActivationCode(Integer activationCode) {
    // Each setter returns this, so calls can be chained. Passing null clears the field.
    this.activationCode = activationCode;
    return this;
  }

  /**
   * @param affiliateTransactionId affiliateTransactionId or {@code null} for none
   */
  public Account setAffiliateTransactionId(String affiliateTransactionId) {
    this.affiliateTransactionId = affiliateTransactionId;
    return this;
  }

  /**
   * @param authorizeNet4CustomerId authorizeNet4CustomerId or {@code null} for none
   */
  public Account setAuthorizeNet4CustomerId(String authorizeNet4CustomerId) {
    this.authorizeNet4CustomerId = authorizeNet4CustomerId;
    return this;
  }

  /**
   * @param authorizeNet5CustomerId authorizeNet5CustomerId or {@code null} for none
   */
  public Account setAuthorizeNet5CustomerId(String authorizeNet5CustomerId) {
    this.authorizeNet5CustomerId = authorizeNet5CustomerId;
    return this;
  }

  /**
   * @param authorizedUsers authorizedUsers or {@code null} for none
   */
  public Account setAuthorizedUsers(java.util.List<String> authorizedUsers) {
    // The list is stored by reference, so later edits by the caller show up in this Account.
    this.authorizedUsers = authorizedUsers;
    return this;
  }

  /**
   * @param braintreeAwarenesstechCustomerId braintreeAwarenesstechCustomerId or {@code null} for
   * none
   */
  public Account setBraintreeAwarenesstechCustomerId(String braintreeAwarenesstechCustomerId) {
    this.braintreeAwarenesstechCustomerId = braintreeAwarenesstechCustomerId;
    return this;
  }

  /**
   * @param braintreeCustomerId braintreeCustomerId or {@code null} for none
   */
  public Account setBraintreeCustomerId(String braintreeCustomerId) {
    this.braintreeCustomerId = braintreeCustomerId;
    return this;
  }

  /**
   * @param cancellationReason cancellationReason or {@code null} for none
   */
  public Account setCancellationReason(String cancellationReason) {
    this.cancellationReason = cancellationReason;
    return this;
  }

  /**
   * @param couponCode couponCode or {@code null} for none
   */
  public Account setCouponCode(String couponCode) {
    this.couponCode = couponCode;
    return this;
  }

  /**
   * @param createdTimestamp createdTimestamp or {@code null} for none
   */
  public Account setCreatedTimestamp(Long createdTimestamp) {
    // Pass null here to leave the field unset rather than storing 0.
    this.createdTimestamp = createdTimestamp;
    return this;
  }

  /**
   * @param cybersourcePaymentProfileId cybersourcePaymentProfileId or {@code null} for none
   */
  public Account setCybersourcePaymentProfileId(String cybersourcePaymentProfileId) {
    this.cybersourcePaymentProfileId = cybersourcePaymentProfileId;
    return this;
  }

  /**
   * @param disableAllLimiting disableAllLimiting or {@code null} for none
   */
  public Account setDisableAllLimiting(Boolean disableAllLimiting) {
    this.disableAllLimiting = disableAllLimiting;
    return this;
  }

  /**
   * @param disableBedtimeBlocker disableBedtimeBlocker or {@code null} for none
   */
  public Account setDisableBedtimeBlocker(Boolean disableBedtimeBlocker) {
    this.disableBedtimeBlocker = disableBedtimeBlocker;
    return this;
  }

  /**
   * @param disableSchooltimeBlocker disableSchooltimeBlocker or {@code null} for none
   */
  public Account setDisableSchooltimeBlocker(Boolean disableSchooltimeBlocker) {
    this.disableSchooltimeBlocker = disableSchooltimeBlocker;
    return this;
  }

  /**
   * @param disconnectDevices disconnectDevices or {@code null} for none
   */
  public Account setDisconnectDevices(Boolean disconnectDevices) {
    this.disconnectDevices = disconnectDevices;
    return this;
  }

  /**
   * @param freeTrialEndsTimestamp freeTrialEndsTimestamp or {@code null} for none
   */
  public Account setFreeTrialEndsTimestamp(Long freeTrialEndsTimestamp) {
    this.freeTrialEndsTimestamp = freeTrialEndsTimestamp;
    return this;
  }

  /**
   * @param gaUserId gaUserId or {@code null} for none
   */
  public Account setGaUserId(String gaUserId) {
    this.gaUserId = gaUserId;
    return this;
  }

  /**
   * @param geolocationActivated geolocationActivated or {@code null} for none
   */
  public Account setGeolocationActivated(Boolean geolocationActivated) {
    this.geolocationActivated = geolocationActivated;
    return this;
  }

  /**
   * @param geolocationEnabled geolocationEnabled or {@code null} for none
   */
  public Account setGeolocationEnabled(Boolean geolocationEnabled) {
    this.geolocationEnabled = geolocationEnabled;
    return this;
  }

  /**
   * @param geolocationPaymentProvider geolocationPaymentProvider or {@code null} for none
   */
  public Account setGeolocationPaymentProvider(String geolocationPaymentProvider) {
    this.geolocationPaymentProvider = geolocationPaymentProvider;
    return this;
  }

  /**
   * @param geolocationPaymentProviderStatuses geolocationPaymentProviderStatuses or {@code null}
   * for none
   */
  public Account setGeolocationPaymentProviderStatuses(JsonMap geolocationPaymentProviderStatuses) {
    // The map is stored by reference, not copied.
    this.geolocationPaymentProviderStatuses = geolocationPaymentProviderStatuses;
    return this;
  }

  /**
   * @param geolocationSubsStatus geolocationSubsStatus or {@code null} for none
   */
  public Account setGeolocationSubsStatus(String geolocationSubsStatus) {
    this.geolocationSubsStatus = geolocationSubsStatus;
    return this;
  }

  /**
   * @param geolocationTrialEnd geolocationTrialEnd or {@code null} for none
   */
  public Account setGeolocationTrialEnd(Long geolocationTrialEnd) {
    this.geolocationTrialEnd = geolocationTrialEnd;
    return this;
  }

  /**
   * @param geolocationTrialStart geolocationTrialStart or {@code null} for none
   */
  public Account setGeolocationTrialStart(Long geolocationTrialStart) {
    this.geolocationTrialStart = geolocationTrialStart;
    return this;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Account setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @param isoCity isoCity or {@code null} for none
   */
  public Account setIsoCity(String isoCity) {
    this.isoCity = isoCity;
    return this;
  }

  /**
   * @param isoCountry isoCountry or {@code null} for none
   */
  public Account setIsoCountry(String isoCountry) {
    this.isoCountry = isoCountry;
    return this;
  }

  /**
   * @param isoLanguage isoLanguage or {@code null} for none
   */
  public Account setIsoLanguage(String isoLanguage) {
    this.isoLanguage = isoLanguage;
    return this;
  }

  /**
   * @param isoRegion isoRegion or {@code null} for none
   */
  public Account setIsoRegion(String isoRegion) {
    this.isoRegion = isoRegion;
    return this;
  }

  /**
   * @param mainSubsDate mainSubsDate or {@code null} for none
   */
  public Account setMainSubsDate(Long mainSubsDate) {
    this.mainSubsDate = mainSubsDate;
    return this;
  }

  /**
   * @param monitorEnabled monitorEnabled or {@code null} for none
   */
  public Account setMonitorEnabled(Boolean monitorEnabled) {
    this.monitorEnabled = monitorEnabled;
    return this;
  }

  /**
   * @param monitorPaymentProvider monitorPaymentProvider or {@code null} for none
   */
  public Account setMonitorPaymentProvider(String monitorPaymentProvider) {
    this.monitorPaymentProvider = monitorPaymentProvider;
    return this;
  }

  /**
   * @param monitorPaymentProviderStatuses monitorPaymentProviderStatuses or {@code null} for none
   */
  public Account setMonitorPaymentProviderStatuses(JsonMap monitorPaymentProviderStatuses) {
    this.monitorPaymentProviderStatuses = monitorPaymentProviderStatuses;
    return this;
  }

  /**
   * @param monitorSubsStatus monitorSubsStatus or {@code null} for none
   */
  public Account setMonitorSubsStatus(String monitorSubsStatus) {
    this.monitorSubsStatus = monitorSubsStatus;
    return this;
  }

  /**
   * @param paired paired or {@code null} for none
   */
  public Account setPaired(Boolean paired) {
    this.paired = paired;
    return this;
  }

  /**
   * @param pairedAt pairedAt or {@code null} for none
   */
  public Account setPairedAt(Long pairedAt) {
    this.pairedAt = pairedAt;
    return this;
  }

  /**
   * @param pauseLimit pauseLimit or {@code null} for none
   */
  public Account setPauseLimit(Integer pauseLimit) {
    this.pauseLimit = pauseLimit;
    return this;
  }

  /**
   * @param payPalEnabled payPalEnabled or {@code null} for none
   */
  public Account setPayPalEnabled(Boolean payPalEnabled) {
    this.payPalEnabled = payPalEnabled;
    return this;
  }

  /**
   * @param paymentProvider paymentProvider or {@code null} for none
   */
  public Account setPaymentProvider(String paymentProvider) {
    this.paymentProvider = paymentProvider;
    return this;
  }

  /**
   * @param paymentProviderStatuses paymentProviderStatuses or {@code null} for none
   */
  public Account setPaymentProviderStatuses(JsonMap paymentProviderStatuses) {
    this.paymentProviderStatuses = paymentProviderStatuses;
    return this;
  }

  /**
   * @param playLimit playLimit or {@code null} for none
   */
  public Account setPlayLimit(Integer playLimit) {
    this.playLimit = playLimit;
    return this;
  }

  /**
   * @param premium premium or {@code null} for none
   */
  public Account setPremium(Boolean premium) {
    this.premium = premium;
    return this;
  }

  /**
   * @param referrer referrer or {@code null} for none
   */
  public Account setReferrer(String referrer) {
    this.referrer = referrer;
    return this;
  }

  /**
   * @param referrerCode referrerCode or {@code null} for none
   */
  public Account setReferrerCode(String referrerCode) {
    this.referrerCode = referrerCode;
    return this;
  }

  /**
   * @param reportLastSentTimestampMillis reportLastSentTimestampMillis or {@code null} for none
   */
  public Account setReportLastSentTimestampMillis(Long reportLastSentTimestampMillis) {
    this.reportLastSentTimestampMillis = reportLastSentTimestampMillis;
    return this;
  }

  /**
   * @param sessionInserted sessionInserted or {@code null} for none
   */
  public Account setSessionInserted(Boolean sessionInserted) {
    this.sessionInserted = sessionInserted;
    return this;
  }

  /**
   * @param showPremium showPremium or {@code null} for none
   */
  public Account setShowPremium(Boolean showPremium) {
    this.showPremium = showPremium;
    return this;
  }

  /**
   * @param shownGeolocationTutorial shownGeolocationTutorial or {@code null} for none
   */
  public Account setShownGeolocationTutorial(Boolean shownGeolocationTutorial) {
    this.shownGeolocationTutorial = shownGeolocationTutorial;
    return this;
  }

  /**
   * @param stripeCustomerId stripeCustomerId or {@code null} for none
   */
  public Account setStripeCustomerId(String stripeCustomerId) {
    this.stripeCustomerId = stripeCustomerId;
    return this;
  }

  /**
   * @param subsStatus subsStatus or {@code null} for none
   */
  public Account setSubsStatus(String subsStatus) {
    this.subsStatus = subsStatus;
    return this;
  }

  /**
   * @param sunHour sunHour or {@code null} for none
   */
  public Account setSunHour(Boolean sunHour) {
    this.sunHour = sunHour;
    return this;
  }

  /**
   * @param sunHourActive sunHourActive or {@code null} for none
   */
  public Account setSunHourActive(Boolean sunHourActive) {
    this.sunHourActive = sunHourActive;
    return this;
  }

  /**
   * @param taskLimit taskLimit or {@code null} for none
   */
  public Account setTaskLimit(Integer taskLimit) {
    this.taskLimit = taskLimit;
    return this;
  }

  /**
   * @param usedAndroid usedAndroid or {@code null} for none
   */
  public Account setUsedAndroid(Boolean usedAndroid) {
    this.usedAndroid = usedAndroid;
    return this;
  }

  /**
   * @param usedIos usedIos or {@code null} for none
   */
  public Account setUsedIos(Boolean usedIos) {
    this.usedIos = usedIos;
    return this;
  }

  /**
   * @param usedWeb usedWeb or {@code null} for none
   */
  public Account setUsedWeb(Boolean usedWeb) {
    this.usedWeb = usedWeb;
    return this;
  }

  /**
   * @param webFilteringEnabled webFilteringEnabled or {@code null} for none
   */
  public Account setWebFilteringEnabled(Boolean webFilteringEnabled) {
    this.webFilteringEnabled = webFilteringEnabled;
    return this;
  }

  /**
   * @param webfilteringActivated webfilteringActivated or {@code null} for none
   */
  public Account setWebfilteringActivated(Boolean webfilteringActivated) {
    this.webfilteringActivated = webfilteringActivated;
    return this;
  }

  /**
   * @param webfilteringPaymentProvider webfilteringPaymentProvider or {@code null} for none
   */
  public Account setWebfilteringPaymentProvider(String webfilteringPaymentProvider) {
    this.webfilteringPaymentProvider = webfilteringPaymentProvider;
    return this;
  }

  /**
   * @param webfilteringPaymentProviderStatuses webfilteringPaymentProviderStatuses or {@code null}
   * for none
   */
  public Account setWebfilteringPaymentProviderStatuses(JsonMap webfilteringPaymentProviderStatuses) {
    this.webfilteringPaymentProviderStatuses = webfilteringPaymentProviderStatuses;
    return this;
  }

  /**
   * @param webfilteringSubsStatus webfilteringSubsStatus or {@code null} for none
   */
  public Account setWebfilteringSubsStatus(String webfilteringSubsStatus) {
    this.webfilteringSubsStatus = webfilteringSubsStatus;
    return this;
  }

  /**
   * @param webfilteringTrialEnd webfilteringTrialEnd or {@code null} for none
   */
  public Account setWebfilteringTrialEnd(Long webfilteringTrialEnd) {
    this.webfilteringTrialEnd = webfilteringTrialEnd;
    return this;
  }

  /**
   * @param webfilteringTrialStart webfilteringTrialStart or {@code null} for none
   */
  public Account setWebfilteringTrialStart(Long webfilteringTrialStart) {
    this.webfilteringTrialStart = webfilteringTrialStart;
    return this;
  }

  @Override
  public Account set(String fieldName, Object value) {
    // The cast only narrows the return type for chaining. The field lookup and storage are done by
    // the superclass.
    return (Account) super.set(fieldName, value);
  }

  @Override
  public Account clone() {
    // The cast relies on the superclass clone returning an object of this runtime class.
    return (Account) super.clone();
  }

}
