package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON wrapper for a list of Subscription3 items, each parsed into that typed model.
 */
public final class SubscriptionItems extends GenericJson {
	@Key
	private List<Subscription3> items;

	@Override
	public SubscriptionItems clone() {
		return (SubscriptionItems) super.clone();
	}

	@Override
	public SubscriptionItems set(String fieldName, Object value) {
		return (SubscriptionItems) super.set(fieldName, value);
	}

}
