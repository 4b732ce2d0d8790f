/*
 * JSON summary of an import, giving error, invalid and success counts along with a Metadata result
 * object.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ImportResult extends GenericJson {
	/**
	 * The counts are boxed Integers, so a count missing from the JSON stays null and is not
	 * treated as zero.
	 */
	@Key
	private Integer error;

	@Key
	private Integer invalid;

	@Key
	private Metadata result;

	@Key
	private Integer success;

	@Override
	public ImportResult clone() {
		return (ImportResult) super.clone();
	}

	@Override
	public ImportResult set(String fieldName, Object value) {
		return (ImportResult) super.set(fieldName, value);
	}

}
