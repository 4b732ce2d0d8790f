/*
 * Payment request body with a country code, a plan, and either a payment method nonce or token,
 * all of them strings reached by property name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class PaymentMethod extends GenericJson {
	@Key
	private String countryIsoCode;

	@Key
	private String paymentMethodNonce;

	@Key
	private String paymentMethodToken;

	@Key
	private String plan;

	@Override
	public PaymentMethod clone() {
		return (PaymentMethod) super.clone();
	}

	@Override
	public PaymentMethod set(String fieldName, Object value) {
		return (PaymentMethod) super.set(fieldName, value);
	}

}
