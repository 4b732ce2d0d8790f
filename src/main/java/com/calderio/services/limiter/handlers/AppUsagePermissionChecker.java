package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.AppUsagePermissionException;
import com.calderio.services.limiter.exceptions.BaseLimiterException;

import java.util.concurrent.TimeUnit;

/**
 * Throws an {@link AppUsagePermissionException} when usage stats access is expected but has not been granted.
 */
public class AppUsagePermissionChecker extends AbstractLimiter {
    /**
     * Like the accessibility check, this signals only by throwing; enforce() always returns false.
     */
    private static final TaggedLogger LOG = TaggedLogger.forTag("AppUsagePermissionChecker");
    private Context context;
    private SharedPreferences usageStatsPrefs;
    private AndroidSystem system;
    private SharedPreferences defaultPrefs;
    /**
     * If Screen Time isn't in the foreground, that is determined by its last known activity, however
     * the activity might become stale if it is in the background for a while. This determines if this
     * check should throw if the timestamp of the last known activity is older than FOREGROUND_TIMEOUT_MILLIS
     */
    static final long FOREGROUND_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);

    /**
     * @param context is required to access the preferences and resources
     * @param system  an abstraction for interacting with android APIs to check if UsageStats is enabled
     */
    public AppUsagePermissionChecker(Context context, AndroidSystem system) {
        this.context = context;
        this.system = system;
        usageStatsPrefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        LOG.debug("Instantiated AppUsagePermissionChecker");
    }

    /**
     * @param context is required to access the preferences
     * @return true if the device has been declared as not supporting usage stats
     */
    public static boolean isUnsupportedDeclared(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        return prefs.getBoolean("st_usage_stats_declared_unsupported", false);
    }

    /**
     * @param context is required to access the preferences
     * @return true iff the usage stats override is enabled
     */
    public static boolean isOverrideEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        return prefs.getBoolean("st_usage_stats_override_enabled", false);
    }

    /**
     * Marks the device as not supporting usage stats.
     *
     * @param context is needed to access the preferences in which to set the flag
     */
    public static void declareUnsupported(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("st_usage_stats_declared_unsupported", true);
        editor.commit();
    }

    /**
     * @param context is required to access the preferences
     * @param expectService is updated to the required value
     */
    public static void setUsageStatsExpected(Context context, boolean expectService) {
        SharedPreferences prefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("st_usage_stats_expected", expectService);
        // Expecting usage stats clears any earlier declaration that the device does not support
        // them.
        if (expectService) {
            editor.putBoolean("st_usage_stats_declared_unsupported", false);
        }
        editor.commit();
    }

    /**
     * @param context is required to access the preferences
     * @param value whether the usage stats override is enabled
     */
    public static void setOverrideEnabled(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("st_usage_stats_override_enabled", value);
        editor.commit();
    }

    @Override
    protected boolean isSelfActive() {
        // On M and later the check always applies; on Lollipop it applies only when usage stats
        // were marked as expected. Both need the device to report support.
        return (system.isUsageStatsSupported(true) &&
                (system.getSdkVersion() >= Build.VERSION_CODES.M ||
                system.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP &&
                        usageStatsPrefs.getBoolean("st_usage_stats_expected", false)));
    }

    @Override
    protected boolean enforce(AppEvent event) throws BaseLimiterException {
        // This repeats the version gate from isSelfActive(), because enforce() does not rely on
        // the cached state.
        if (system.getSdkVersion() >= Build.VERSION_CODES.M
            ||
            system.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP
                && usageStatsPrefs.getBoolean("st_usage_stats_expected", false)) {
                if(system.isUsageStatsSupported(true)) {
                    // A device flagged unsupported in the default preferences, or Screen Time
                    // being in the foreground within the last 3 s, suppresses the exception.
                    if (!system.isUsageStatsEnabled() && !defaultPrefs.getBoolean(context.getResources().getString(R.string.is_unsupported_device_key), false) &&
                            !system.isScreenTimeInForeground(FOREGROUND_TIMEOUT_MILLIS)) {
                        // Usage access is missing and the device is not marked as unsupported.
                        throw new AppUsagePermissionException(context.getResources().getString(R.string.usage_request_title));
                    }
                }
        }
        return false;
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }
}
