/*
 * Request body that carries the old and the new password as two string properties for a password
 * change.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Neither field has an accessor, so both are filled through the inherited set by their JSON names.
 */
public final class PasswordChange extends GenericJson {
	@Key
	private String newPassword;

	@Key
	private String oldPassword;

	@Override
	public PasswordChange clone() {
		return (PasswordChange) super.clone();
	}

	@Override
	public PasswordChange set(String fieldName, Object value) {
		return (PasswordChange) super.set(fieldName, value);
	}

}
