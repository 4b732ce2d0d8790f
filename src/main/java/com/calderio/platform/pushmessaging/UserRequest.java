package com.calderio.platform.pushmessaging;

import com.appspot.screentimelabs.screentime.model.Device;
import com.calderio.endpoints.EndpointFactory;

/**
 * The push registration as the backend holds it: this device, whose gcmRegId is the token it has.
 */
class UserRequest implements BackoffRequest<Device> {

  private final RegistrationService service;

  UserRequest(RegistrationService service) {
    this.service = service;
  }

  @Override
  public Device execute(String token) throws Exception {
    return EndpointFactory.create(service).getDevice();
  }
}
