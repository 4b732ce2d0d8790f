package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON wrapper for a list of Plan objects under "items".
 */
public final class PlanItems extends GenericJson {
	static {
		// creates the null placeholder instance of the element class up front
		Data.nullOf(Plan.class);
	}

	@Key
	private List<Plan> items;

	@Override
	public PlanItems clone() {
		return (PlanItems) super.clone();
	}

	@Override
	public PlanItems set(String fieldName, Object value) {
		return (PlanItems) super.set(fieldName, value);
	}

}
