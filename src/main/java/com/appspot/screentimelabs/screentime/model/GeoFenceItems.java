/*
 * JSON wrapper for a list of GeoFence records, used when several fences travel in one body.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class GeoFenceItems extends GenericJson {
	static {
		// creates the null placeholder instance of the element class up front
		Data.nullOf(GeoFence.class);
	}

	/**
	 * Elements parse as typed GeoFence objects; an absent items property leaves this null, not
	 * empty.
	 */
	@Key
	private List<GeoFence> items;

	@Override
	public GeoFenceItems clone() {
		return (GeoFenceItems) super.clone();
	}

	@Override
	public GeoFenceItems set(String fieldName, Object value) {
		return (GeoFenceItems) super.set(fieldName, value);
	}

}
