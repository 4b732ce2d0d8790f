/*
 * Card record parsed from JSON, holding card identity, billing address, check results and expiry
 * fields. It has no getters or setters of its own, so code reads and writes it through the
 * inherited property-name access of GenericJson.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CardDetails extends GenericJson {
	@Key
	private String addressCity;

	@Key
	private String addressCountry;

	@Key
	private String addressLine1;

	@Key
	private String addressLine1Check;

	@Key
	private String addressLine2;

	@Key
	private String addressState;

	@Key
	private String addressZip;

	@Key
	private String addressZipCheck;

	@Key
	private String brand;

	@Key
	private String country;

	@Key
	private String currency;

	@Key
	private String cvcCheck;

	@Key
	private Boolean defaultForCurrency;

	@Key
	private String dynamicLast4;

	/**
	 * expMonth and expYear are boxed Integers, so a property missing from the JSON leaves them
	 * null, not zero; callers must check before unboxing.
	 */
	@Key
	private Integer expMonth;

	@Key
	private Integer expYear;

	@Key
	private String fingerprint;

	@Key
	private String funding;

	@Key
	private String last4;

	@Key
	private String name;

	@Key
	private String recipient;

	@Key
	private String status;

	@Key
	private String tokenizationMethod;

	@Key
	private String type;

	@Override
	public CardDetails clone() {
		return (CardDetails) super.clone();
	}

	@Override
	public CardDetails set(String fieldName, Object value) {
		return (CardDetails) super.set(fieldName, value);
	}

}
