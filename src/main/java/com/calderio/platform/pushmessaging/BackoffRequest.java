package com.calderio.platform.pushmessaging;

/**
 * One step of the push registration, which RegistrationService tries again with a growing pause
 * while it fails.
 */
interface BackoffRequest<T> {

  /**
   * @param token the push token, for the steps that send it; null for the others
   */
  T execute(String token) throws Exception;
}
