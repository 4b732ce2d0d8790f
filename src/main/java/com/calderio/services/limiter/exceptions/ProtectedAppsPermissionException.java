package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class ProtectedAppsPermissionException extends BaseLimiterException {

  public ProtectedAppsPermissionException(String message) {
    super(message, BlockedAppCustomization.PROTECTED_APPS);
  }
}
