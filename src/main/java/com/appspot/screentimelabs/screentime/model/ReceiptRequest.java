package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Request body with one app store receipt string, read and written by property name.
 */
public final class ReceiptRequest extends GenericJson {
	@Key
	private String appStoreReceipt;

	@Override
	public ReceiptRequest clone() {
		return (ReceiptRequest) super.clone();
	}

	@Override
	public ReceiptRequest set(String fieldName, Object value) {
		return (ReceiptRequest) super.set(fieldName, value);
	}

}
