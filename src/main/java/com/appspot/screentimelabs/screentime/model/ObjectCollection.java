/*
 * JSON collection wrapper with an untyped items list; callers must inspect each element's runtime
 * type themselves.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectCollection extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectCollection clone() {
		return (ObjectCollection) super.clone();
	}

	@Override
	public ObjectCollection set(String fieldName, Object value) {
		return (ObjectCollection) super.set(fieldName, value);
	}

}
