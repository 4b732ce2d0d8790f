/*
 * Maps a JSON object with an "items" array of Device to a Java list, and its setters return this
 * so calls can be chained.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class DeviceCollection extends com.google.api.client.json.GenericJson {

    /**
     * The field name gives the JSON key "items".
     */
    @Key

    private List<Device> items;

    /**

    @return value or {@code null} for none

     */

    public List<Device> getItems() {

        return items;

    }



    /**

    @param items value or {@code null} for none

     */

    public DeviceCollection setItems(List<Device> items) {

        this.items = items;

        return this;

    }



    @Override

    public DeviceCollection set(String fieldName, Object value) {

        // Narrows the inherited return type for chaining.
        return (DeviceCollection) super.set(fieldName, value);

    }



    @Override

    public DeviceCollection clone() {

        return (DeviceCollection) super.clone();

    }



}
