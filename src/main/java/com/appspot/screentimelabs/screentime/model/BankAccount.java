/*
 * Bank account record read from JSON, with @Key fields and no accessors of its own, so its values
 * are reached through the inherited get and set by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class BankAccount extends GenericJson {
	@Key
	private String accountHolderName;

	@Key
	private String accountHolderType;

	@Key
	private String bankName;

	@Key
	private String country;

	@Key
	private String currency;

	@Key
	private Boolean defaultForCurrency;

	@Key
	private String fingerprint;

	@Key
	private String last4;

	@Key
	private String routingNumber;

	@Key
	private String status;

	@Key
	private Boolean validated;

	@Override
	public BankAccount clone() {
		return (BankAccount) super.clone();
	}

	@Override
	public BankAccount set(String fieldName, Object value) {
		return (BankAccount) super.set(fieldName, value);
	}

}
