/*
 * Subscription record in JSON, holding a customer, a nested Plan, status, quantity, fee and tax
 * percentages, and a set of lifecycle timestamps. It has no accessors of its own, so values are
 * read through the inherited get by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class Subscription3 extends GenericJson {
	@Key
	private Double applicationFeePercent;

	@Key
	private Boolean cancelAtPeriodEnd;

	@JsonString
	@Key
	private Long canceledAt;

	@JsonString
	@Key
	private Long created;

	@JsonString
	@Key
	private Long currentPeriodEnd;

	@JsonString
	@Key
	private Long currentPeriodStart;

	@Key
	private String customer;

	/**
	 * discount is typed as Subscription, so the nested JSON object is parsed into that class and
	 * not into Subscription3.
	 */
	@Key
	private Subscription discount;

	@JsonString
	@Key
	private Long endedAt;

	@Key
	private String id;

	@Key
	private Metadata metadata;

	@Key
	private Plan plan;

	@Key
	private Integer quantity;

	@JsonString
	@Key
	private Long start;

	@Key
	private String status;

	@Key
	private Double taxPercent;

	@JsonString
	@Key
	private Long trialEnd;

	@JsonString
	@Key
	private Long trialStart;

	@Override
	public Subscription3 clone() {
		return (Subscription3) super.clone();
	}

	@Override
	public Subscription3 set(String fieldName, Object value) {
		return (Subscription3) super.set(fieldName, value);
	}

}
