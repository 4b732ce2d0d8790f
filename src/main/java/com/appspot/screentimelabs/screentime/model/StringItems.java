/*
 * JSON wrapper for a list of strings in its items property, which is null when absent.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class StringItems extends GenericJson {
	@Key
	private List<String> items;

	@Override
	public StringItems clone() {
		return (StringItems) super.clone();
	}

	@Override
	public StringItems set(String fieldName, Object value) {
		return (StringItems) super.set(fieldName, value);
	}

}
