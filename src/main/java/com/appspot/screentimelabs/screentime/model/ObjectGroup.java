/*
 * Group wrapper around an Object list, so elements parse without a model type and are read by key
 * or index.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectGroup extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectGroup clone() {
		return (ObjectGroup) super.clone();
	}

	@Override
	public ObjectGroup set(String fieldName, Object value) {
		return (ObjectGroup) super.set(fieldName, value);
	}

}
