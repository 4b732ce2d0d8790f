package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * A single usage event in JSON, made of an event name string and a timestamp.
 */
public final class UsageEvent extends GenericJson {
	@Key
	private String event;

	@JsonString
	@Key
	private Long timestamp;

	@Override
	public UsageEvent clone() {
		return (UsageEvent) super.clone();
	}

	@Override
	public UsageEvent set(String fieldName, Object value) {
		return (UsageEvent) super.set(fieldName, value);
	}

}
