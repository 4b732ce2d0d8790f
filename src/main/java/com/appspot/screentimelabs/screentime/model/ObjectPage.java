/*
 * One page of results as a list of untyped Objects, which callers must cast after parsing.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectPage extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectPage clone() {
		return (ObjectPage) super.clone();
	}

	@Override
	public ObjectPage set(String fieldName, Object value) {
		return (ObjectPage) super.set(fieldName, value);
	}

}
