/*
 * JSON wrapper that carries a list of LocationSample items, so many samples are uploaded or parsed
 * in one body.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class LocationSampleItems extends GenericJson {
	static {
		// creates the null placeholder instance of the element class up front
		Data.nullOf(LocationSample.class);
	}

	/**
	 * Each element parses as a typed LocationSample, and the field stays null when the items
	 * property is missing.
	 */
	@Key
	private List<LocationSample> items;

	@Override
	public LocationSampleItems clone() {
		return (LocationSampleItems) super.clone();
	}

	@Override
	public LocationSampleItems set(String fieldName, Object value) {
		return (LocationSampleItems) super.set(fieldName, value);
	}

}
