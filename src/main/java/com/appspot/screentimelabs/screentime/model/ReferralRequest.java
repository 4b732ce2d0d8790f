package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Referral request body that takes a message with either one referee email or a list of them.
 */
public final class ReferralRequest extends GenericJson {
	@Key
	private String message;

	@Key
	private String refereeEmail;

	/**
	 * Both email fields may be sent; nothing here makes them exclusive or merges them.
	 */
	@Key
	private List<String> refereeEmails;

	@Override
	public ReferralRequest clone() {
		return (ReferralRequest) super.clone();
	}

	@Override
	public ReferralRequest set(String fieldName, Object value) {
		return (ReferralRequest) super.set(fieldName, value);
	}

}
