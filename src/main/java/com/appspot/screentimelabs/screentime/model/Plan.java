/*
 * Plan record in JSON, with amount, currency, billing interval and count, trial days, statement
 * text and a nested Metadata.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class Plan extends GenericJson {
	@Key
	private Integer amount;

	@JsonString
	@Key
	private Long created;

	@Key
	private String currency;

	@Key
	private String id;

	@Key
	private String interval;

	@Key
	private Integer intervalCount;

	@Key
	private Boolean livemode;

	@Key
	private Metadata metadata;

	@Key
	private String name;

	@Key
	private String statementDescription;

	@Key
	private String statementDescriptor;

	@Key
	private Integer trialPeriodDays;

	@Override
	public Plan clone() {
		return (Plan) super.clone();
	}

	@Override
	public Plan set(String fieldName, Object value) {
		return (Plan) super.set(fieldName, value);
	}

}
