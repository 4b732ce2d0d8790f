package com.appspot.screentimelabs.screentime;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * Screentime request initializer for setting properties like key and userIp.
 *
 * <p>
 * Subclasses should override
 * {@link ScreentimeRequestInitializer#initializeScreentimeRequest(ScreentimeRequest)}
 * if the request also needs to set other global parameters.
 * </p>
 */

@SuppressWarnings("javadoc")
public class ScreentimeRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * With no key or user IP, only the inherited initialization and the initializeScreentimeRequest
   * hook run.
   */
  public ScreentimeRequestInitializer() {
    super();
  }

  /**
   * The key is handed unchanged to the superclass, which keeps it.
   */
  public ScreentimeRequestInitializer(String key) {
    super(key);
  }

  /**
   * Key and user IP are both handed unchanged to the superclass.
   */
  public ScreentimeRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /** Initializes Screentime request using {@link #initializeScreentimeRequest(ScreentimeRequest)}. */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
    // The superclass runs first, so the hook below sees its settings and can override them.
    super.initializeJsonRequest(request);
    // This cast throws ClassCastException for any request that is not a ScreentimeRequest.
    initializeScreentimeRequest((ScreentimeRequest<?>) request);
  }

  /**
   * Initializes Screentime request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   */
  protected void initializeScreentimeRequest(ScreentimeRequest<?> request) throws IOException {
  }
}
