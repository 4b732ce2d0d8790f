/*
 * Base request type for calls made through a Screentime client. It carries the standard Google API
 * system parameters as @Key fields, and the library adds each non-null one to the request URL as a
 * query parameter. Subclasses pass the HTTP method, URI template, body and response class through
 * the constructor, and callers chain the fluent setters before executing. The overrides at the end
 * only narrow return types, so a chain keeps the ScreentimeRequest<T> type.
 */
package com.appspot.screentimelabs.screentime;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

public abstract class ScreentimeRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    /**
     * Named explicitly because the query parameter is oauth_token, not the Java field name.
     */
    @Key("oauth_token")
    private String oauthToken;

    @Key
    private Boolean prettyPrint;

    @Key
    private String quotaUser;

    @Key
    private String userIp;

    /**
     * Accepting only a Screentime client here is what lets getAbstractGoogleClient cast without a
     * check.
     */
    public ScreentimeRequest(Screentime client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    public String getAlt() {
        return alt;
    }

    public String getFields() {
        return fields;
    }

    public String getKey() {
        return key;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    public String getQuotaUser() {
        return quotaUser;
    }

    public String getUserIp() {
        return userIp;
    }

    /**
     * Each setter stores the value and returns this; passing null leaves the parameter out of the
     * URL.
     */
    public ScreentimeRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    public ScreentimeRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    public ScreentimeRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    public ScreentimeRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    public ScreentimeRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public ScreentimeRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    public ScreentimeRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    @Override
    public final Screentime getAbstractGoogleClient() {
        return (Screentime) super.getAbstractGoogleClient();
    }

    /**
     * The superclass returns the same instance, so these casts only narrow the static type for
     * chaining.
     */
    @Override
    public ScreentimeRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (ScreentimeRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public ScreentimeRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (ScreentimeRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public ScreentimeRequest<T> set(String parameterName, Object value) {
        return (ScreentimeRequest<T>) super.set(parameterName, value);
    }
}
