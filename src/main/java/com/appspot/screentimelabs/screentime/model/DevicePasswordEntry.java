package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Record holding a success flag and a timestamp. Both fields may be null independently.
 */
public final class DevicePasswordEntry extends com.google.api.client.json.GenericJson {

    @Key

    private Boolean success;

    /**
     * The timestamp travels as a JSON string, so 1500 is written as "1500".
     */
    @JsonString

    @Key

    private Long timestamp;

    /**

    @return value or {@code null} for none

     */

    public Boolean getSuccess() {

        // Boxed Boolean. Null means no result was recorded, which is distinct from false.
        return success;

    }



    /**

    @return value or {@code null} for none

     */

    public Long getTimestamp() {

        return timestamp;

    }



    /**

    @param success value or {@code null} for none

     */

    public DevicePasswordEntry setSuccess(Boolean success) {

        this.success = success;

        return this;

    }



    /**

    @param timestamp value or {@code null} for none

     */

    public DevicePasswordEntry setTimestamp(Long timestamp) {

        this.timestamp = timestamp;

        return this;

    }



    /**
     * Narrows the return type to DevicePasswordEntry for chaining.
     */
    @Override

    public DevicePasswordEntry set(String fieldName, Object value) {

        return (DevicePasswordEntry) super.set(fieldName, value);

    }



    @Override

    public DevicePasswordEntry clone() {

        return (DevicePasswordEntry) super.clone();

    }



}
