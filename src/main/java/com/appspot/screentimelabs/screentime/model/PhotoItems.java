/*
 * JSON wrapper for a list of Photo items, parsed into typed Photo elements in one body.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class PhotoItems extends GenericJson {
	@Key
	private List<Photo> items;

	@Override
	public PhotoItems clone() {
		return (PhotoItems) super.clone();
	}

	@Override
	public PhotoItems set(String fieldName, Object value) {
		return (PhotoItems) super.set(fieldName, value);
	}

}
