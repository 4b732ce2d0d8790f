/*
 * Lazily creates a single BlockedAppOverlayImpl from the application context; the method is
 * synchronized, so concurrent first calls still create one.
 */
package com.calderio.services.limiter.overlays;

import android.content.Context;

/*
    Only one overlay instance exists per Application.
 */
public class BlockedAppOverlayProvider {

    private static BlockedAppOverlay instance;

    public synchronized static BlockedAppOverlay getInstance(Context context) {
        if (instance == null) {
            instance = new BlockedAppOverlayImpl(context.getApplicationContext());
        }
        return instance;
    }
}
