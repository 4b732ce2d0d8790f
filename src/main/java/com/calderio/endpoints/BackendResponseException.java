package com.calderio.endpoints;

import java.io.IOException;

/**
 * An error answer of the backend: its HTTP status, and the message the backend gave, if any.
 */
public class BackendResponseException extends IOException {

  private final int statusCode;

  /**
   * message may be null when the backend gave none. The status is kept separately so callers can
   * branch without parsing text.
   */
  public BackendResponseException(int statusCode, String message, Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
