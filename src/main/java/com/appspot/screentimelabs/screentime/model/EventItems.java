/*
 * JSON wrapper holding a list of UsageEvent items, so a whole batch of events is parsed or sent in
 * one body.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class EventItems extends GenericJson {
	static {
		// creates the null placeholder instance of the element class up front
		Data.nullOf(UsageEvent.class);
	}

	/**
	 * Each element is parsed as a typed UsageEvent; the list is null when the JSON has no items
	 * property.
	 */
	@Key
	private List<UsageEvent> items;

	@Override
	public EventItems clone() {
		return (EventItems) super.clone();
	}

	@Override
	public EventItems set(String fieldName, Object value) {
		return (EventItems) super.set(fieldName, value);
	}

}
