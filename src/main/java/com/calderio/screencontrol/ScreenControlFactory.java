/*
 * Hands out one shared ScreenControl per application context, choosing the device-owner variant
 * when the app is device owner.
 */
package com.calderio.screencontrol;

import android.content.Context;

import com.calderio.android.AndroidSystemProvider;

public class ScreenControlFactory {
    private static ScreenControl instance;
    private static Context appContext;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ScreenControl getInstance(Context context) {
        // A new application (as each Robolectric test makes) gets its own instance.
        if (instance == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // Checked only when an instance is created, so the chosen variant stays fixed for that
            // application context.
            if (AndroidSystemProvider.get(context).isDeviceOwner()) {
                instance = new DeviceOwnerScreenControl(appContext);
            } else {
                instance = new PrefsScreenControl(appContext);
            }
        }
        return instance;
    }
}
