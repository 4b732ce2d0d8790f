/*
 * A single message record with sender, recipient, text, type, a sent flag and a timestamp, plus
 * account, device and user IDs. The fluent setters cover the content fields and each returns this.
 * The ID fields are set, and every field is read, through parsing or through get and set by JSON
 * name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class Message extends com.google.api.client.json.GenericJson {

    @Key
    private String accountId;

    @Key
    private String deviceId;

    @Key
    private String id;

    @Key
    private String message;

    @Key
    private String recipient;

    @Key
    private String sender;

    @Key
    private Boolean sent;

    /**
     * Written as a quoted number, so setTimestamp(42L) yields "timestamp": "42" in the JSON.
     */
    @JsonString
    @Key
    private Long timestamp;

    @Key
    private String type;

    @Key
    private String userId;

    @Override
    public Message clone() {
        return (Message) super.clone();
    }

    @Override
    public Message set(String fieldName, Object value) {
        return (Message) super.set(fieldName, value);
    }

    public Message setMessage(String message) {
        this.message = message;
        return this;
    }

    public Message setRecipient(String recipient) {
        this.recipient = recipient;
        return this;
    }

    public Message setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public Message setSent(Boolean sent) {
        this.sent = sent;
        return this;
    }

    public Message setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Message setType(String type) {
        this.type = type;
        return this;
    }
}
