package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class AppUpdateRequiredException extends BaseLimiterException {

  public AppUpdateRequiredException(String message) {
    super(message, BlockedAppCustomization.APP_UPDATE);
  }
}
