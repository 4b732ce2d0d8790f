/*
 * Status-text setters and visibility controls for an on-screen debug overlay.
 */
package com.calderio.debug;

public interface DebugOverlay {
  void setAccessibilityStatus(String status);
  void setLimiterStatus(String status);
  void setRecorderStatus(String status);
  void hide();
  void show();
  boolean isShowing();
}
