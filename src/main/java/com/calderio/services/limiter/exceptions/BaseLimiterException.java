package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.limiter.restrictions.Restriction;

/**
 * Thrown by a limit handler when the app in the foreground must be blocked. The message is shown
 * on the block screen, and the block type decides which buttons it offers.
 */
public class BaseLimiterException extends Exception {

  private final BlockedAppCustomization blockType;

  public BaseLimiterException(String message) {
    this(message, null);
  }

  public BaseLimiterException(String message, BlockedAppCustomization blockType) {
    super(message);
    this.blockType = blockType;
  }

  public BlockedAppCustomization getBlockType() {
    return blockType;
  }

  public Restriction getRestriction() {
    return null;
  }
}
