/*
 * Blocks apps in the limited set while a current school curfew period exists. The limit
 * exception's message is built from the app name and the curfew's start and end times, read from
 * fixed preference keys. Each activity check refreshes the limited set first, and enforce repeats
 * that check before deciding.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.time.Clock;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.logging.LogGate;
import com.calderio.util.DateTimeUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class SchoolCurfewLimitHandler extends AbstractLimitHandler {
    private static final TaggedLogger LOG = TaggedLogger.forTag("SchoolCurfewLimithandler");
    private final BlockStatus blockStatus;

    public SchoolCurfewLimitHandler(Context context, SharedPreferences preferences, AndroidSystem system, Clock clock, BlockStatus blockStatus) {
        super(context, preferences, system, clock);
        this.blockStatus = blockStatus;
        LOG.debug("Instantiated SchoolCurfewLimithandler");
    }

    /**
     * Falls back to the package name when the label lookup fails.
     */
    private String buildLimitMessage(final String packageName) {
        String appName = packageName;
        try {
            appName = system.getAppNameForPackage(packageName);
        } catch (PackageManager.NameNotFoundException e) {}

        DateTimeFormatter formatter = clock.getTimeFormatter();
        return resources.getString(R.string.limit_exceeded_school_curfew,
                appName, formatter.print(getCurfewStartTime()),
                formatter.print(getCurfewEndTime()));
    }

    private DateTime getCurfewEndTime() {
        return parseCurfewTime(R.string.settings_school_curfew_end_time_key);
    }


    private DateTime getCurfewStartTime() {
        return parseCurfewTime(R.string.settings_school_curfew_start_time_key);
    }

    /**
     * Reads the hour-minute text under the given key (null when absent) and passes it with
     * clock.now() to DateTimeUtils.atHourMinuteString.
     */
    private DateTime parseCurfewTime(int id) {
        String curfewTime = preferences.getString(resources.getString(id),null);
        return DateTimeUtils.atHourMinuteString(clock.now(), curfewTime);
    }

    @Override
    protected boolean isSelfActive() {
        // Runs before the period lookup, unlike ScheduleLimitHandler, so the set is refreshed even
        // when the handler then reports inactive.
        refreshLimitedPackages();
        boolean active = blockStatus.getCurrentPeriod() != null;
        LogGate.logIfEnabled("SchoolCurfewLimithandler", "isActiveInternal returns " + active);
        return active;
    }

    @Override
    protected boolean enforce(AppEvent appEvent) throws LimitReachedException {
        String packageName = appEvent.getPackageName();
        // The event passes with false when no period is current, the package is not limited, or
        // the class is a launcher.
        if (!isSelfActive() || !limitedPackages.contains(packageName) || system.isLauncherApp(appEvent.getClassName())) {
            if(LogGate.isEnabled()) {
                LogGate.logIfEnabled("SchoolCurfewLimithandler", "not in limited package names:" + packageName);
                LogGate.logIfEnabled("SchoolCurfewLimithandler", "" + limitedPackages);
            }
            return false;
        }

        bringToFront(packageName);
        throw new LimitReachedException(buildLimitMessage(packageName), BlockedAppCustomization.SCHOOL_TIME);

    }

    /**
     * Prefix resource for this handler's per-app keys, given to the base class.
     */
    @Override
    protected int getKeyPrefixRes() {
        return R.string.settings_school_curfew_individual_key_prefix;
    }

}
