package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

/** List of generic Apps */
public final class AppCollection extends com.google.api.client.json.GenericJson
{

	/**
	 * A list of apps.
	 * The value may be {@code null}.
	 */
	@Key
	private List<AppInfo> items;

	/**
	 * A list of apps.
	 * @return value or {@code null} for none
	 */
	public List<AppInfo> getItems() {
		// Null when the items key is absent, which is not the same as an empty list.
		return items;
	}

	/**
	 * A list of apps.
	 * @param items items or {@code null} for none
	 */
	public AppCollection setItems(List<AppInfo> items) {
		// The list is stored without a copy.
		this.items = items;
		return this;
	}

	/**
	 * Narrowed return type so chained calls keep the concrete type.
	 */
	@Override
	public AppCollection set(String fieldName, Object value) {
		return (AppCollection) super.set(fieldName, value);
	}

	/**
	 * The copy keeps the AppCollection runtime class, so the cast holds.
	 */
	@Override
	public AppCollection clone() {
		return (AppCollection) super.clone();
	}

}
