package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.AppUpdateRequiredException;
import com.calderio.services.limiter.exceptions.BaseLimiterException;

/**
 * Checks if this instance of the application is out of date and blocks all apps if so.
 */
public class AppUpdateHandler extends AbstractLimiter {
    private static final TaggedLogger LOG = TaggedLogger.forTag("AppUpdateHandler");
    private Clock clock;
    private SharedPreferences preferences;
    private String nextCheckKey;
    private String versionCodeKey;
    private Context context;

    /**
     * Per-minute check of whether the app is out of date.
     * @param context is used to access strings and other resources
     * @param preferences is used to track the last known up to date version code,
     *                    and the per-minute throttle for checks
     * @param clock the source of the current time
     */
    public AppUpdateHandler(Context context, SharedPreferences preferences, Clock clock) {
        this.context = context;
        this.preferences = preferences;
        this.clock = clock;
        nextCheckKey = context.getString(R.string.auto_update_next_check_key);
        versionCodeKey = context.getString(R.string.auto_update_version_code_key);

        LOG.debug("Instantiated AppUpdateHandler");
    }

    /**
     * Determines if this limiter needs to perform a check,
     * @return true if a version code is known and the throttle time, if any, has passed
     */
    private boolean isCheckDue() {
        // Without a stored version code the check never runs, so apps that do not update
        // themselves are never blocked here.
        if (!preferences.contains(versionCodeKey)) {
            // Versioning key not found, this is not an auto-updated app.
            return false;
        }
        if (preferences.contains(nextCheckKey)) {
            // There is a check time or throttle time. See if it has expired
            long dueTime = preferences.getLong(nextCheckKey, 0);
            // The check is due only strictly after the stored time; at the exact due millisecond
            // it is still throttled.
            if (!clock.now().isAfter(dueTime)) {
                // throttled
                return false;
            }
        }
        return true;
    }

    /**
     * Check for update minimum a minute from now.
     * @param context used by clock to pull the current time
     */
    public static void scheduleUpdateCheck(Context context) {
        LOG.info("Will check app updates in one minute");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Clock clock = ClockFactory.getInstance(context);
        // A check time one minute ahead, for example 12:00:00 giving 12:01:00; this overwrites any
        // earlier due time.
        long dueTime = clock.now().plusMinutes(1).getMillis();
        preferences
                .edit()
                .putLong(context.getString(R.string.auto_update_next_check_key),
                        dueTime).apply();
    }

    @Override
    protected boolean isSelfActive() {
        return isCheckDue();
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }

    @Override
    protected boolean enforce(AppEvent event) throws BaseLimiterException {
        if (isCheckDue()) {
            // The next check is pushed forward before comparing versions, so an out-of-date
            // install throws at most once a minute, not on every event.
            long dueTime = clock.now().plusMinutes(1).getMillis();
            preferences
                    .edit()
                    .putLong(nextCheckKey, dueTime).apply();
            if (preferences.contains(versionCodeKey)) {
                int mostRecentVersionCode = preferences.getInt(versionCodeKey, 0);
                int installedVersionCode = getInstalledVersionCode();
                // An installed code of 0 or less means it is unknown, and does not block.
                if (installedVersionCode > 0 && installedVersionCode < mostRecentVersionCode) {
                    // App is out of date, block all apps.
                    throw new AppUpdateRequiredException(context.getString(R.string.overlay_update_message));
                }
            }
        }
        return false;
    }

    /**
     * @return the versionCode for the version of the application that is installed on the system.
     */
    public int getInstalledVersionCode() {
        return AndroidSystemProvider.get(context).getScreentimeVersionCode();
    }
}
