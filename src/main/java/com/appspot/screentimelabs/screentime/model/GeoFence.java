/*
 * Geofence record in JSON, holding a centre point, a radius with its unit, notification flags and
 * the user ids it covers, read and written by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class GeoFence extends GenericJson {
	@Key
	private String accountId;

	@Key
	private Double alt;

	@Key
	private Boolean enabled;

	@Key
	private String id;

	@JsonString
	@Key
	private Long lastUpdated;

	@Key
	private Double lat;

	@Key("long")
	private Double longitude;

	@Key
	private String name;

	@Key
	private Boolean notifyByEmail;

	@Key
	private Boolean notifyByPhone;

	@Key
	private Double rad;

	@Key
	private String unit;

	@Key
	private List<String> users;

	@Override
	public GeoFence clone() {
		return (GeoFence) super.clone();
	}

	@Override
	public GeoFence set(String fieldName, Object value) {
		return (GeoFence) super.set(fieldName, value);
	}

}
