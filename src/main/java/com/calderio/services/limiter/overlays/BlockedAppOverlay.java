/*
 * Contract for the blocked-app screen: a showing flag, two handlers, and a method that fills an
 * overlay view from a Bundle.
 */
package com.calderio.services.limiter.overlays;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public interface BlockedAppOverlay {

    void setShowing(boolean showing);
    boolean isShowing();

    Handler getCallbackHandler();

    Handler getMainHandler();

    void bindOverlayView(View overlay, Context context, Bundle data);
}
