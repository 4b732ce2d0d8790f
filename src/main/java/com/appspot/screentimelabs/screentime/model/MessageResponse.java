/*
 * Response body with one message string, read through the inherited get by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class MessageResponse extends GenericJson {
	@Key
	private String message;

	@Override
	public MessageResponse clone() {
		return (MessageResponse) super.clone();
	}

	@Override
	public MessageResponse set(String fieldName, Object value) {
		return (MessageResponse) super.set(fieldName, value);
	}

}
