/*
 * Records wrapper whose items list is typed as Object, so each element stays a generic JSON value.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectRecords extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectRecords clone() {
		return (ObjectRecords) super.clone();
	}

	@Override
	public ObjectRecords set(String fieldName, Object value) {
		return (ObjectRecords) super.set(fieldName, value);
	}

}
