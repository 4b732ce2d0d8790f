/*
 * Photo record in JSON, holding an image either inline as base64 text or by URL and blob key, plus
 * size, timestamp and owner ids. Fluent setters exist only for the upload-side fields, so the ids
 * are read through the inherited get.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class Photo extends GenericJson {
	@Key
	private String accountId;

	@Key
	private String base64EncodedImage;

	@Key
	private ApiKey blobKey;

	@JsonString
	@Key
	private Long dataSize;

	@Key
	private String deviceId;

	@Key
	private String filename;

	@Key
	private String id;

	@Key
	private String imageUrl;

	@JsonString
	@Key
	private Long properties;

	@Key
	private String source;

	@JsonString
	@Key
	private Long timestamp;

	@Key
	private String userId;

	@Override
	public Photo clone() {
		return (Photo) super.clone();
	}

	@Override
	public Photo set(String fieldName, Object value) {
		return (Photo) super.set(fieldName, value);
	}

	/**
	 * Each setter stores its value and returns this, so a photo is built in one chain before
	 * upload.
	 */
	public Photo setBase64EncodedImage(String base64EncodedImage) {
		this.base64EncodedImage = base64EncodedImage;
		return this;
	}

	public Photo setDataSize(Long dataSize) {
		this.dataSize = dataSize;
		return this;
	}

	public Photo setFilename(String filename) {
		this.filename = filename;
		return this;
	}

	public Photo setProperties(Long properties) {
		this.properties = properties;
		return this;
	}

	public Photo setSource(String source) {
		this.source = source;
		return this;
	}

	public Photo setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

}
