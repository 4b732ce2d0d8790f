/*
 * Empty checked exception type with no fields or message of its own.
 */
package com.calderio.services.account;

public class ActivationCodeRequiredException extends Exception {}
