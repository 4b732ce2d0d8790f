/*
 * Batch body whose items are plain Objects, so each element is parsed generically rather than into
 * a typed model.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ObjectBatch extends GenericJson {
	@Key
	private List<Object> items;

	@Override
	public ObjectBatch clone() {
		return (ObjectBatch) super.clone();
	}

	@Override
	public ObjectBatch set(String fieldName, Object value) {
		return (ObjectBatch) super.set(fieldName, value);
	}

}
