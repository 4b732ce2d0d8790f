package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.limiter.restrictions.Restriction;

public class SystemBlockedAppException extends BaseLimiterException {

  private final Restriction restriction;

  public SystemBlockedAppException(String message, Restriction restriction) {
    super(message, BlockedAppCustomization.SYSTEM_BLOCKED);
    this.restriction = restriction;
  }

  @Override
  public Restriction getRestriction() {
    return restriction;
  }
}
