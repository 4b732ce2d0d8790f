package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/** Query paging object */
public final class ApiPaging extends com.google.api.client.json.GenericJson
{

	/**
	 * Indicates the cursor limiting the page's scope.
	 * The value may be {@code null}.
	 */
	@Key
	private String cursor;

	/**
	 * Indicates the amount of items per page.
	 * The value may be {@code null}.
	 */
	@Key
	private Integer pageSize;

	/**
	 * Indicates the cursor limiting the page's scope.
	 * @return value or {@code null} for none
	 */
	public String getCursor() {
		// Null asks for the first page; a returned cursor is passed back to get the next one.
		return cursor;
	}

	/**
	 * Indicates the amount of items per page.
	 * @return value or {@code null} for none
	 */
	public Integer getPageSize() {
		// Boxed so that an unset size can be left out of the request.
		return pageSize;
	}

	/**
	 * Indicates the cursor limiting the page's scope.
	 * @param cursor cursor or {@code null} for none
	 */
	public ApiPaging setCursor(String cursor) {
		this.cursor = cursor;
		return this;
	}

	/**
	 * Indicates the amount of items per page.
	 * @param pageSize pageSize or {@code null} for none
	 */
	public ApiPaging setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	/**
	 * Narrowed return type so chained calls keep the concrete type.
	 */
	@Override
	public ApiPaging set(String fieldName, Object value) {
		return (ApiPaging) super.set(fieldName, value);
	}

	@Override
	public ApiPaging clone() {
		return (ApiPaging) super.clone();
	}

}
