package com.calderio.services.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.calderio.android.BrowserRegistry;
import com.calderio.debug.DebugOverlayFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.multiwindow.MultiWindowController;
import com.calderio.services.limiter.handlers.AccessibilityServiceChecker;
import com.calderio.services.sync.WebHistorySyncService;
import com.calderio.webfiltering.core.WebFilteringController;

import java.util.List;

/**
 * The app's accessibility service: it reads the address bar of the known browsers and hands every
 * event to the multi-window and the web-filtering controllers.
 */
public class ScreenTimeAccessibilityService extends AccessibilityService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("ScreenTimeAccessibilityService");

  /** The URL in the address bar of the known browser last seen; null while the bar holds no URL. */
  public static volatile String currentBrowserUrl;

  private static volatile boolean connected;

  /** True between onServiceConnected and onUnbind or onDestroy. */
  public static boolean isConnected() {
    return connected;
  }

  @Override
  protected void onServiceConnected() {
    super.onServiceConnected();
    connected = true;
    AccessibilityServiceChecker.setServiceExpected(this, true);
    DebugOverlayFactory.getInstance(this).setAccessibilityStatus("connected");
  }

  @Override
  public boolean onUnbind(Intent intent) {
    disconnected();
    return super.onUnbind(intent);
  }

  @Override
  public void onDestroy() {
    disconnected();
    super.onDestroy();
  }

  private void disconnected() {
    connected = false;
    DebugOverlayFactory.getInstance(this).setAccessibilityStatus("disconnected");
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
    if (event == null) {
      return;
    }
    readBrowserUrl(event);
    MultiWindowController.getInstance(this).handleEventInBackground(event, this, this);
    WebFilteringController.getInstance(this).onAccessibilityEvent(event, this, this);
  }

  /**
   * In a known browser, takes the URL from the address bar: the event's source when it is the bar,
   * else the bar found in the active window. Browsers hide the scheme, so http:// is put back.
   */
  private void readBrowserUrl(AccessibilityEvent event) {
    List<String> ids = BrowserRegistry.addressBarIds.get(String.valueOf(event.getPackageName()));
    if (ids == null) {
      return;
    }
    AccessibilityNodeInfo bar = event.getSource();
    if (bar == null || !ids.contains(bar.getViewIdResourceName())) {
      bar = findAddressBar(getRootInActiveWindow(), ids);
    }
    if (bar == null) {
      return;
    }
    String text = bar.getText() == null ? "" : bar.getText().toString().trim();
    String url = null;
    if (Patterns.WEB_URL.matcher(text).matches()) {
      url = text.contains("://") ? text : "http://" + text;
    }
    if (!TextUtils.equals(url, currentBrowserUrl)) {
      LOG.debug("Browser URL: " + url);
      currentBrowserUrl = url;
      WebHistorySyncService.recordPage(this, url);
    }
  }

  private static AccessibilityNodeInfo findAddressBar(AccessibilityNodeInfo root, List<String> ids) {
    if (root == null) {
      return null;
    }
    for (String id : ids) {
      List<AccessibilityNodeInfo> bars = root.findAccessibilityNodeInfosByViewId(id);
      if (!bars.isEmpty()) {
        return bars.get(0);
      }
    }
    return null;
  }

  @Override
  public void onInterrupt() {
  }
}
