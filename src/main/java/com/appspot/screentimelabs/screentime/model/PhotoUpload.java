/*
 * Upload body that carries its photos as one string property, photosJson, set fluently.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class PhotoUpload extends GenericJson {
	@Key
	private String photosJson;

	@Override
	public PhotoUpload clone() {
		return (PhotoUpload) super.clone();
	}

	@Override
	public PhotoUpload set(String fieldName, Object value) {
		return (PhotoUpload) super.set(fieldName, value);
	}

	/**
	 * The value is stored as given; it is never parsed or checked here, so any string the caller
	 * passes is sent unchanged.
	 */
	public PhotoUpload setPhotosJson(String photosJson) {
		this.photosJson = photosJson;
		return this;
	}

}
