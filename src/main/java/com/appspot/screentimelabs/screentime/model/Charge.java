/*
 * Charge record parsed from JSON, which nests a BankAccount, a CardDetails and a Metadata as typed
 * child objects, so one parse fills the whole tree.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class Charge extends GenericJson {
	@Key
	private Integer amount;

	@Key
	private BankAccount bankAccount;

	@Key
	private CardDetails card;

	@Key
	private String clientIp;

	@JsonString
	@Key
	private Long created;

	@Key
	private String currency;

	@Key
	private String email;

	@Key
	private String id;

	@Key
	private Boolean livemode;

	@Key
	private Metadata metadata;

	@Key
	private String type;

	@Key
	private Boolean used;

	@Override
	public Charge clone() {
		return (Charge) super.clone();
	}

	@Override
	public Charge set(String fieldName, Object value) {
		return (Charge) super.set(fieldName, value);
	}

}
