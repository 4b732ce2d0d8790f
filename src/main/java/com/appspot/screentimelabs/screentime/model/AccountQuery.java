/*
 * Request body for a query on one account's log items, serialized by the Google API client's JSON
 * mapping, where each @Key field becomes a JSON property of the same name. The fluent setters
 * return this, so a query can be built in one chain before it is sent.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class AccountQuery extends GenericJson {
	@Key
	private String accId;

	@Key
	private String accUserId;

	@Key
	private String deviceId;

	@Key
	private List<LogItem> items;

	@Key
	private String parentId;

	@Override
	public AccountQuery clone() {
		return (AccountQuery) super.clone();
	}

	public List<LogItem> getItems() {
		return items;
	}

	@Override
	public AccountQuery set(String fieldName, Object value) {
		return (AccountQuery) super.set(fieldName, value);
	}

	public AccountQuery setAccId(String accId) {
		this.accId = accId;
		return this;
	}

	public AccountQuery setAccUserId(String accUserId) {
		this.accUserId = accUserId;
		return this;
	}

	public AccountQuery setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public AccountQuery setItems(List<LogItem> items) {
		this.items = items;
		return this;
	}

}
