/*
 * Single location sample in JSON, with coordinates, a timestamp and the account, device and user
 * ids. Getters and fluent setters cover only the position and state fields, so the ids are reached
 * through the inherited get and set.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class LocationSample extends GenericJson {
	@Key
	private Float acc;

	@Key
	private String accountId;

	@Key
	private Double alt;

	@Key
	private String deviceId;

	@Key
	private Boolean enabled;

	@Key
	private String id;

	@Key
	private Double lat;

	@Key
	private Integer locType;

	/**
	 * long is a Java keyword, so the JSON key long is mapped onto longitude; getLongitude and
	 * setLongitude use the Java name.
	 */
	@Key("long")
	private Double longitude;

	@JsonString
	@Key
	private Long ts;

	@Key
	private String userId;

	@Override
	public LocationSample clone() {
		return (LocationSample) super.clone();
	}

	/**
	 * All the getters return boxed values that are null when the property was absent, so unboxing
	 * them directly can throw.
	 */
	public Float getAcc() {
		return acc;
	}

	public Double getAlt() {
		return alt;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Double getLat() {
		return lat;
	}

	public Integer getLocType() {
		return locType;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Long getTs() {
		return ts;
	}

	@Override
	public LocationSample set(String fieldName, Object value) {
		return (LocationSample) super.set(fieldName, value);
	}

	/**
	 * Each setter assigns and returns this, so one sample is built as a chain such as new
	 * LocationSample().setLat(a).setLongitude(b).setTs(t).
	 */
	public LocationSample setAcc(Float acc) {
		this.acc = acc;
		return this;
	}

	public LocationSample setAlt(Double alt) {
		this.alt = alt;
		return this;
	}

	public LocationSample setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public LocationSample setLat(Double lat) {
		this.lat = lat;
		return this;
	}

	public LocationSample setLocType(Integer locType) {
		this.locType = locType;
		return this;
	}

	public LocationSample setLongitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	public LocationSample setTs(Long ts) {
		this.ts = ts;
		return this;
	}

}
