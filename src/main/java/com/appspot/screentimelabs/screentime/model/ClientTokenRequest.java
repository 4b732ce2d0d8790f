/*
 * One-property JSON body that carries a client token string, reached through the inherited get and
 * set.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ClientTokenRequest extends GenericJson {
	@Key
	private String clientToken;

	@Override
	public ClientTokenRequest clone() {
		return (ClientTokenRequest) super.clone();
	}

	@Override
	public ClientTokenRequest set(String fieldName, Object value) {
		return (ClientTokenRequest) super.set(fieldName, value);
	}

}
