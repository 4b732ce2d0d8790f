/*
 * Wrapper with an Object items list, so elements are parsed generically and without a model type.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectSet extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectSet clone() {
		return (ObjectSet) super.clone();
	}

	@Override
	public ObjectSet set(String fieldName, Object value) {
		return (ObjectSet) super.set(fieldName, value);
	}

}
