/*
 * Wraps a list of ApkVersion objects under the JSON key items, mapped by the JSON library through
 * the @Key field.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class ApkVersionCollection extends com.google.api.client.json.GenericJson
{
	@Key
	private List<ApkVersion> items;

	public List<ApkVersion> getItems() {
		return items;
	}

	public ApkVersionCollection setItems(List<ApkVersion> items) {
		this.items = items;
		return this;
	}

	@Override
	public ApkVersionCollection set(String fieldName, Object value) {
		return (ApkVersionCollection) super.set(fieldName, value);
	}

	/**
	 * Casts the inherited clone result back to this class so callers need no cast.
	 */
	@Override
	public ApkVersionCollection clone() {
		return (ApkVersionCollection) super.clone();
	}

}
