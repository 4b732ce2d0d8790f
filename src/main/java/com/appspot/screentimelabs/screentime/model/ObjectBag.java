/*
 * JSON wrapper whose items list is typed as Object, so elements keep their JSON shape without a
 * model class.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectBag extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectBag clone() {
		return (ObjectBag) super.clone();
	}

	@Override
	public ObjectBag set(String fieldName, Object value) {
		return (ObjectBag) super.set(fieldName, value);
	}

}
