/*
 * JSON body with a generic items list, typed as Object, so no model class is used for its
 * elements.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectItems extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectItems clone() {
		return (ObjectItems) super.clone();
	}

	@Override
	public ObjectItems set(String fieldName, Object value) {
		return (ObjectItems) super.set(fieldName, value);
	}

}
