package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class DailyLimitReachedException extends LimitReachedException {

  public DailyLimitReachedException(String message) {
    super(message, BlockedAppCustomization.DAILY_LIMIT);
  }
}
