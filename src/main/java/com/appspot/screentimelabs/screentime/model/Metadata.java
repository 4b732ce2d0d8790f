/*
 * Holds no @Key fields, so every JSON property is stored as an unknown key and read by name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;

public final class Metadata extends GenericJson {

	@Override
	public Metadata clone() {
		return (Metadata) super.clone();
	}

	@Override
	public Metadata set(String fieldName, Object value) {
		return (Metadata) super.set(fieldName, value);
	}

}
