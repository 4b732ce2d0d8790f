/*
 * Holds one rating string under the JSON key rating, reachable only through parsing or get and set
 * by name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

public final class Rating extends com.google.api.client.json.GenericJson {

    @Key
    private String rating;

    @Override
    public Rating clone() {
        return (Rating) super.clone();
    }

    @Override
    public Rating set(String fieldName, Object value) {
        return (Rating) super.set(fieldName, value);
    }
}
