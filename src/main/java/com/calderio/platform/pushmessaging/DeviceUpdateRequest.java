package com.calderio.platform.pushmessaging;

import com.appspot.screentimelabs.screentime.model.Device;
import com.calderio.endpoints.EndpointFactory;

/**
 * Puts the push token into the device that the backend holds (its gcmRegId).
 */
class DeviceUpdateRequest implements BackoffRequest<Void> {

  private final RegistrationService service;

  DeviceUpdateRequest(RegistrationService service) {
    this.service = service;
  }

  @Override
  public Void execute(String token) throws Exception {
    // Only gcmRegId is set, so the backend keeps the device's other fields as they are.
    EndpointFactory.create(service).updateDevice(new Device().setGcmRegId(token));
    return null;
  }
}
