/*
 * Request body pairing a FirebaseRegistration with a provider string; with no typed accessors,
 * both fields are filled by JSON parsing or by set with the key name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

public final class FirebaseRegistrationRequest extends com.google.api.client.json.GenericJson {

    @Key
    private FirebaseRegistration firebaseRegistration;

    @Key
    private String provider;

    @Override
    public FirebaseRegistrationRequest clone() {
        return (FirebaseRegistrationRequest) super.clone();
    }

    @Override
    public FirebaseRegistrationRequest set(String fieldName, Object value) {
        return (FirebaseRegistrationRequest) super.set(fieldName, value);
    }
}
