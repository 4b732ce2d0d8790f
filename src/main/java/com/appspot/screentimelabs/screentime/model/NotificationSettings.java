/*
 * JSON model for three notification subscription flags, read and written by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class NotificationSettings extends GenericJson {
	/**
	 * The flags are boxed Booleans, so an absent flag is null rather than false.
	 */
	@Key
	private Boolean subscribedGeneral;

	@Key
	private Boolean subscribedNotifications;

	@Key
	private Boolean subscribedReports;

	@Override
	public NotificationSettings clone() {
		return (NotificationSettings) super.clone();
	}

	@Override
	public NotificationSettings set(String fieldName, Object value) {
		return (NotificationSettings) super.set(fieldName, value);
	}

}
