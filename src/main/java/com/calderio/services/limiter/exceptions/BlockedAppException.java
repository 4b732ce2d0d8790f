package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class BlockedAppException extends LimitReachedException {

  public BlockedAppException(String message) {
    super(message, BlockedAppCustomization.BLOCKED_APP);
  }
}
