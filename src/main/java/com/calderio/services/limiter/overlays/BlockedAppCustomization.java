package com.calderio.services.limiter.overlays;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calderio.R;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.appblocker.LightsOutService;

/**
 * The block types, one for each limiter exception, and how the block overlay (R.layout.overlay)
 * looks for each: the optional buttons it shows (all GONE in the layout) and whether the parent
 * part (unblock, uninstall) is offered. The name travels in the overlay message's "blockType".
 */
public enum BlockedAppCustomization {
  // Permission types: this app needs something, so its own icon is shown.
  ACCESSIBILITY_SERVICE(true, true),
  APP_UPDATE(false, true, R.id.overlay_install_update),
  APP_USAGE_PERMISSION(true, true, R.id.overlay_usage_stats),
  BEDTIME(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  BLOCKED_APP(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  DAILY_LIMIT(false, true, R.id.overlay_totals, R.id.overlay_tasks, R.id.overlay_blocked_list,
      R.id.overlay_blocked_settings),
  // DAILY_LIMIT while the parent's tasks are off: the overlay swaps it in itself.
  DAILY_LIMIT_NO_TASKS(false, true, R.id.overlay_totals, R.id.overlay_blocked_list,
      R.id.overlay_blocked_settings),
  LIGHTS_OUT(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  LOCATION_PERMISSION(true, true, R.id.location_service),
  // Split screen is blocked, not an app: no app to unblock, and close leaves the user where it is.
  MULTI_WINDOW(true, false),
  PAUSE(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  PROTECTED_APPS(true, true, R.id.overlay_protected_apps),
  SCHEDULE_TIME(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  SCHOOL_TIME(false, true, R.id.overlay_blocked_list, R.id.overlay_blocked_settings),
  STORAGE_PERMISSION(true, true, R.id.app_permission),
  // A system feature or system app is blocked (SystemBlockerHandler, DeviceAdminLocker): nothing
  // for the parent to unblock here.
  SYSTEM_BLOCKED(false, false),
  TEXT_MESSAGE_PERMISSION(true, true, R.id.app_permission);

  /** This app's package, whose icon the permission types show. */
  static final String APP_PACKAGE = "com.calderio";

  private final boolean ownIcon;
  private final boolean unblockable;
  private final int[] buttons;

  BlockedAppCustomization(boolean ownIcon, boolean unblockable, int... buttons) {
    this.ownIcon = ownIcon;
    this.unblockable = unblockable;
    this.buttons = buttons;
  }

  /**
   * The package whose icon the overlay shows: this app's for the permission types, else the
   * blocked one (this app's when the message names none).
   */
  public String packageNameForIcon(String blockedPackage) {
    return ownIcon || blockedPackage == null ? APP_PACKAGE : blockedPackage;
  }

  /**
   * Whether closing the overlay sends the user to the home screen, away from the blocked app;
   * the limiter also goes home before it shows such a block.
   */
  public boolean isBack2Home() {
    return this != MULTI_WINDOW;
  }

  /**
   * Runs after the overlay is closed. Closing a lights-out block brings up the bedtime lock
   * screen, which LightsOutService shows during the lock period.
   */
  public void onClose(Context context) {
    if (this == LIGHTS_OUT) {
      AbstractSTIntentService.enqueueJob(context, new Intent(), LightsOutService.class, 2064);
    }
  }

  /**
   * Shows the overlay buttons of this type. Only shows, or hides the parent part: the overlay has
   * already hidden what does not apply to the device (e.g. unblock for a device owner).
   */
  public void customize(View overlayRoot, Context context) {
    for (int button : buttons) {
      overlayRoot.findViewById(button).setVisibility(View.VISIBLE);
    }
    // Like BlockedAppActivity's stock screen: the message and close only.
    if (!unblockable) {
      overlayRoot.findViewById(R.id.overlay_kids_sub_heading).setVisibility(View.GONE);
      overlayRoot.findViewById(R.id.overlay_parents_sub_heading).setVisibility(View.GONE);
      overlayRoot.findViewById(R.id.overlay_unblock).setVisibility(View.GONE);
      overlayRoot.findViewById(R.id.overlay_uninstall).setVisibility(View.GONE);
    }
  }
}
