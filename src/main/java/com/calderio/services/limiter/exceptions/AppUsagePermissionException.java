package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class AppUsagePermissionException extends BaseLimiterException {

  public AppUsagePermissionException(String message) {
    super(message, BlockedAppCustomization.APP_USAGE_PERMISSION);
  }
}
