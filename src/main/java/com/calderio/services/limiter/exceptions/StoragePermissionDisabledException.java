package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;

public class StoragePermissionDisabledException extends BaseLimiterException {

  public StoragePermissionDisabledException(String message) {
    super(message, BlockedAppCustomization.STORAGE_PERMISSION);
  }
}
