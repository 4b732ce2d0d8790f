package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class LocationPermissionDisabledException extends BaseLimiterException {

  public LocationPermissionDisabledException(String message) {
    super(message, BlockedAppCustomization.LOCATION_PERMISSION);
  }
}
