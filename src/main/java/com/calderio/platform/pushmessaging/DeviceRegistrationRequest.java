package com.calderio.platform.pushmessaging;

import com.appspot.screentimelabs.screentime.model.PushRegistrationRequest;
import com.calderio.endpoints.EndpointFactory;

/**
 * Registers the push token of this device with the backend, as a Firebase Cloud Messaging token.
 */
class DeviceRegistrationRequest implements BackoffRequest<Void> {

  private final RegistrationService service;

  DeviceRegistrationRequest(RegistrationService service) {
    this.service = service;
  }

  @Override
  public Void execute(String token) throws Exception {
    // A new endpoint for each try, so every retry reads the stored identity and backend URL
    // afresh.
    EndpointFactory.create(service).registerPushToken(new PushRegistrationRequest().setProvider("fcm"), token);
    return null;
  }
}
