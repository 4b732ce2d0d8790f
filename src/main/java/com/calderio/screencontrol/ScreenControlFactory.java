package com.calderio.screencontrol;

import android.content.Context;

import com.calderio.android.AndroidSystemProvider;

/**
 * The first call fixes the implementation for the rest of the process. A later change in
 * device-owner state is not picked up.
 */
public class ScreenControlFactory {
    private static ScreenControl instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ScreenControl getInstance(Context context) {
        if (instance == null) {
            if (AndroidSystemProvider.get(context).isDeviceOwner()) {
                instance = new DeviceOwnerScreenControl(context);
            } else {
                instance = new PrefsScreenControl(context);
            }
        }
        return instance;
    }
}
