/*
 * Login body with email, password and passwordResetToken as JSON keys. Only the first two have
 * fluent setters; the token can still be given through set("passwordResetToken", value), which
 * assigns the field.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

public final class LoginRequest extends com.google.api.client.json.GenericJson {

    @Key
    private String email;

    @Key
    private String password;

    @Key
    private String passwordResetToken;

    @Override
    public LoginRequest clone() {
        return (LoginRequest) super.clone();
    }

    @Override
    public LoginRequest set(String fieldName, Object value) {
        return (LoginRequest) super.set(fieldName, value);
    }

    public LoginRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

}
