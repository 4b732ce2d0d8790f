package com.calderio.services.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

// SKELETON (accessibility helper)
public class ScreenTimeAccessibilityService extends AccessibilityService {

  public static volatile String currentBrowserUrl;

  public static boolean isConnected() {
    return false;
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
  }

  @Override
  public void onInterrupt() {
  }
}
