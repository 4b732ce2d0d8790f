package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.AccessibilityServiceDisabledException;
import com.calderio.services.limiter.exceptions.BaseLimiterException;

import java.util.concurrent.TimeUnit;

/**
 * Throws an exception if Screen Time's accessibility service is expected but disabled.
 */
public class AccessibilityServiceChecker extends AbstractLimiter {
    private static final TaggedLogger LOG = TaggedLogger.forTag("AccessibilityServiceChecker");
    private SharedPreferences preferences;
    private AndroidSystem system;

    /**
     * If Screen Time isn't in the foreground, that is determined by its last known activity, however
     * the activity might become stale if it is in the background for a while. This determines if this
     * check should throw if the timestamp of the last known activity is older than FOREGROUND_TIMEOUT_MILLIS
     */
    static final long FOREGROUND_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);

    /**
     * @param context is required to access the preferences
     * @param system  android api wrapper used to check if the accessibility service is running
     */
    public AccessibilityServiceChecker(Context context, AndroidSystem system) {
        this.system = system;
        preferences = context.getSharedPreferences("screen_time_accessibility_service", Context.MODE_PRIVATE);
        LOG.debug("Instantiated AccessibilityServiceChecker");
    }

    /**
     * @param context is required to access the preferences
     * @param expectService whether the accessibility service is expected to run
     */
    public static void setServiceExpected(Context context, boolean expectService) {
        // The file and key names must match those read by the constructor and by isSelfActive().
        SharedPreferences prefs = context.getSharedPreferences("screen_time_accessibility_service", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("st_accessibility_service_expected", expectService);
        editor.commit();
    }

    @Override
    protected boolean isSelfActive() {
        // This check applies only on Android N or later, and only once the service has been marked
        // as expected.
        return system.getSdkVersion() >= Build.VERSION_CODES.N && preferences.getBoolean("st_accessibility_service_expected", false);
    }

    @Override
    protected boolean enforce(AppEvent event) throws BaseLimiterException {
        // The same conditions as isSelfActive() are checked again, because enforce() reads the
        // preferences fresh rather than using the cached value.
        if (system.getSdkVersion() >= Build.VERSION_CODES.N) {
            boolean serviceExpected = preferences.getBoolean("st_accessibility_service_expected", false);
            if (serviceExpected) {
                boolean isServiceRunning = system.isAccessibilityServiceEnabled();
                // This does not throw while Screen Time itself is in the foreground, such as while
                // the user is enabling the service.
                if (!isServiceRunning &&
                        !system.isScreenTimeInForeground(FOREGROUND_TIMEOUT_MILLIS)) {
                    throw new AccessibilityServiceDisabledException("Accessibility service disabled");
                }
            }
        }
        // This limiter never blocks by its return value; it signals only by throwing.
        return false;
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }
}
