package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** A user's credentials */

public final class DeviceCredentials extends com.google.api.client.json.GenericJson {

    /** A user's credentials */

    @Key

    private String email;

    /** A user's credentials */

    @Key

    private String password;

    /**

    A user's credentials
    @return value or {@code null} for none

     */

    public String getEmail() {

        // Returns null when the email key was absent.
        return email;

    }



    /**

    A user's credentials
    @return value or {@code null} for none

     */

    public String getPassword() {

        // Returns the stored password string as is. Null means none was set.
        return password;

    }



    /**

    A user's credentials
    @param email value or {@code null} for none

     */

    public DeviceCredentials setEmail(String email) {

        // Stored unchanged. Nothing here checks the format.
        this.email = email;

        return this;

    }



    /**

    A user's credentials
    @param password value or {@code null} for none

     */

    public DeviceCredentials setPassword(String password) {

        // Stored unchanged. This object does no masking or clearing.
        this.password = password;

        return this;

    }



    /**
     * Narrows the return type to DeviceCredentials for chaining.
     */
    @Override

    public DeviceCredentials set(String fieldName, Object value) {

        return (DeviceCredentials) super.set(fieldName, value);

    }



    @Override

    public DeviceCredentials clone() {

        return (DeviceCredentials) super.clone();

    }



}
