/*
 * Response body with one value string, read through the inherited get.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ValueResponse extends GenericJson {
	@Key
	private String value;

	@Override
	public ValueResponse clone() {
		return (ValueResponse) super.clone();
	}

	@Override
	public ValueResponse set(String fieldName, Object value) {
		return (ValueResponse) super.set(fieldName, value);
	}

}
