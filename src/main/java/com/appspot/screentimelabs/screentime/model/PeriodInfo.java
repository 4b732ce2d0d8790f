/*
 * JSON description of a billing period, naming the current and next period and when the next one
 * starts.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class PeriodInfo extends GenericJson {
	@Key
	private String currentPeriod;

	@Key
	private String nextPeriod;

	@JsonString
	@Key
	private Long nextPeriodStartsAt;

	@JsonString
	@Key
	private Long nextPeriodStartsAtDelta;

	@Key
	private String type;

	@Override
	public PeriodInfo clone() {
		return (PeriodInfo) super.clone();
	}

	@Override
	public PeriodInfo set(String fieldName, Object value) {
		return (PeriodInfo) super.set(fieldName, value);
	}

}
