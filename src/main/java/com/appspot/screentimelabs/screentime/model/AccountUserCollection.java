/*
 * Wraps a list of AccountUser objects under the JSON key items, which the JSON library fills and
 * writes through the @Key field.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

public final class AccountUserCollection extends com.google.api.client.json.GenericJson
{
	@Key
	private List<AccountUser> items;

	static {
		// references the AccountUser item class when this class is loaded
		Data.nullOf(AccountUser.class);
	}

	public List<AccountUser> getItems() {
		return items;
	}

	public AccountUserCollection setItems(List<AccountUser> items) {
		this.items = items;
		return this;
	}

	/**
	 * Casts the inherited set result back to this class so generic field writes chain with the
	 * typed setters.
	 */
	@Override
	public AccountUserCollection set(String fieldName, Object value) {
		return (AccountUserCollection) super.set(fieldName, value);
	}

	@Override
	public AccountUserCollection clone() {
		return (AccountUserCollection) super.clone();
	}

}
