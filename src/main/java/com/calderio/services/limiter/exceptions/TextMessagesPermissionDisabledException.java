package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class TextMessagesPermissionDisabledException extends BaseLimiterException {

  public TextMessagesPermissionDisabledException(String message) {
    super(message, BlockedAppCustomization.TEXT_MESSAGE_PERMISSION);
  }
}
