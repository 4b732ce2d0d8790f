package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class AccessibilityServiceDisabledException extends BaseLimiterException {

  public AccessibilityServiceDisabledException(String message) {
    super(message, BlockedAppCustomization.ACCESSIBILITY_SERVICE);
  }
}
