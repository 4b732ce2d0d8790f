package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

/**
 * Request body used to activate a parent account with a token.
 */
public final class ActivateParent extends com.google.api.client.json.GenericJson
{

	/**
	 * Parent's email
	 * The value may be {@code null}.
	 */
	@Key
	private String email;

	/**
	 * Parent name
	 * The value may be {@code null}.
	 */
	@Key
	private String name;

	/**
	 * Parent's password
	 * The value may be {@code null}.
	 */
	@Key
	private String password;

	/**
	 * Activation token
	 * The value may be {@code null}.
	 */
	@Key
	private String token;

	/**
	 * Parent's email
	 * @return value or {@code null} for none
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Parent name
	 * @return value or {@code null} for none
	 */
	public String getName() {
		return name;
	}

	/**
	 * Parent's password
	 * @return value or {@code null} for none
	 */
	public String getPassword() {
		// Held as plain text in this object and in any clone or serialized form.
		return password;
	}

	/**
	 * Activation token
	 * @return value or {@code null} for none
	 */
	public String getToken() {
		// The token is sent as given; no check on its form is made here.
		return token;
	}

	/**
	 * Parent's email
	 * @param email email or {@code null} for none
	 */
	public ActivateParent setEmail(String email) {
		this.email = email;
		return this;
	}

	/**
	 * Parent name
	 * @param name name or {@code null} for none
	 */
	public ActivateParent setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Parent's password
	 * @param password password or {@code null} for none
	 */
	public ActivateParent setPassword(String password) {
		this.password = password;
		return this;
	}

	/**
	 * Activation token
	 * @param token token or {@code null} for none
	 */
	public ActivateParent setToken(String token) {
		this.token = token;
		return this;
	}

	/**
	 * Narrowed return type so chained calls keep the concrete type.
	 */
	@Override
	public ActivateParent set(String fieldName, Object value) {
		return (ActivateParent) super.set(fieldName, value);
	}

	@Override
	public ActivateParent clone() {
		return (ActivateParent) super.clone();
	}

}
