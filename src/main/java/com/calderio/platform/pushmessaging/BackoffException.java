package com.calderio.platform.pushmessaging;

/**
 * A push-registration step failed on every try.
 */
class BackoffException extends Exception {
}
