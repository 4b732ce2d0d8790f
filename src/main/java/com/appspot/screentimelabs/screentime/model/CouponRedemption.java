/*
 * Record of a coupon redemption for an account, parsed from JSON with two timestamps.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class CouponRedemption extends GenericJson {
	@Key
	private String accountId;

	@JsonString
	@Key
	private Long createdAt;

	@Key
	private String id;

	@JsonString
	@Key
	private Long redeemedAt;

	@Override
	public CouponRedemption clone() {
		return (CouponRedemption) super.clone();
	}

	@Override
	public CouponRedemption set(String fieldName, Object value) {
		return (CouponRedemption) super.set(fieldName, value);
	}

}
