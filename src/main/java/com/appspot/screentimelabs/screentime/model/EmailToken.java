/*
 * JSON model for an email token, pairing an address and a token value with an expiry and an
 * expired flag that arrive separately.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class EmailToken extends GenericJson {
	@Key
	private String email;

	@Key
	private Boolean expired;

	@JsonString
	@Key
	private Long expiry;

	@Key
	private String value;

	@Override
	public EmailToken clone() {
		return (EmailToken) super.clone();
	}

	@Override
	public EmailToken set(String fieldName, Object value) {
		return (EmailToken) super.set(fieldName, value);
	}

}
