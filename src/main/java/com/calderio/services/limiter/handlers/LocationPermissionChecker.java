/*
 * Raises a location-permission exception for an app event when location permission or location
 * services are off. This happens only once setup is complete, geolocation is both activated and
 * enabled in settings, and the stored subscription status is one of the listed ones. It never
 * blocks through its return value and never stops the chain.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.exceptions.LocationPermissionDisabledException;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Checks if Location is disabled for the app.
 *
 */
public class LocationPermissionChecker extends AbstractLimiter {

    /**
     * Compared exactly with the stored subscription status. A missing status reads as null, which
     * is not in the list, so it never leads to the exception.
     */
    public static final String[] activeSubscriptionStatuses = new String[] {
            "ACTIVE", "FREE_TRIAL", "CANCELLING" };
    /**
     * Window passed to the foreground check. While that check is true, the exception is not
     * raised.
     */
    static final long checkIntervalMillis = TimeUnit.SECONDS.toMillis(3);
    private SharedPreferences preferences;
    private AndroidSystem system;
    protected final Resources resources;

    public LocationPermissionChecker(Context context,
            SharedPreferences preferences, AndroidSystem system) {
        this.system = system;
        this.preferences = preferences;
        this.resources = context.getResources();
    }

    @Override
    protected boolean isSelfActive() {
        return system.getSdkVersion() >= Build.VERSION_CODES.M;
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }

    @Override
    protected boolean enforce(final AppEvent appEvent)
            throws BaseLimiterException {
        // Repeats the SDK gate of isSelfActive, so enforce does nothing below API 23.
        if (system.getSdkVersion() < Build.VERSION_CODES.M) {
            return false;
        }

        // Any true clause lets the event through: location permission and service both on, setup
        // not complete, geolocation not activated, status outside the list, either geolocation
        // setting off (missing keys count as false), or the foreground check true. The exception
        // is thrown only when every clause is false.
        if ((system.isLocationPermissionEnabled() && system
                .isLocationServiceEnabled())
                || !preferences.getBoolean(
                        resources.getString(R.string.settings_setup_complete),
                        false)
                || !preferences.getBoolean(
                        resources
                                .getString(R.string.account_geolocation_activiated),
                        false)
                || !Arrays.asList(activeSubscriptionStatuses)
                        .contains(
                                preferences
                                        .getString(
                                                resources
                                                        .getString(R.string.account_geolocation_subs_status_key),
                                                null))
                || !preferences
                        .getBoolean(
                                resources
                                        .getString(R.string.settings_geolocation_enabled),
                                false)
                || !preferences
                        .getBoolean(
                                resources
                                        .getString(R.string.settings_geolocation_enabled_key),
                                false)
                || system.isScreenTimeInForeground(checkIntervalMillis)) {
            return false;
        }

        throw new LocationPermissionDisabledException(resources
                .getString(R.string.location_request_title));
    }
}
