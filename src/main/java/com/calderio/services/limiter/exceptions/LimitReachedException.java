package com.calderio.services.limiter.exceptions;

import android.content.Context;
import android.content.Intent;

import com.calderio.services.limiter.activities.BlockedAppActivity;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;

/**
 * A limit of the parent's blocks the app: the message says which, and until when.
 */
public class LimitReachedException extends BaseLimiterException {

  public LimitReachedException(String message, BlockedAppCustomization blockType) {
    super(message, blockType);
  }

  /** Opens the block screen with the message, for when no overlay can be shown. */
  public void showBlockScreen(Context context) {
    Intent intent = new Intent(context, BlockedAppActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("message", getMessage());
    context.startActivity(intent);
  }
}
