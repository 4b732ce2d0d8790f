/*
 * Blocks apps chosen for the active schedule while a current school-time period exists. The limit
 * exception's message names the app, the schedule's start and end times, and the schedule name.
 * Schedule data is read from preferences under keys built from the stored active_schedule_id plus
 * a resource suffix, and per-app flags are keyed by package name plus that id. The limited package
 * set is rebuilt at most once a minute, and a rebuild is attempted on each activity check,
 * including the one enforce makes.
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
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.logging.LogGate;
import com.calderio.util.DateTimeUtils;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormatter;

public class ScheduleLimitHandler extends AbstractLimitHandler {
    private static final TaggedLogger LOG = TaggedLogger.forTag("ScheduleLimitHandler");
    protected final SharedPreferences preferences2;
    private final BlockStatus blockStatus;
    private long lastRefreshMillis;

    public ScheduleLimitHandler(Context context, SharedPreferences preferences, AndroidSystem system, Clock clock, BlockStatus blockStatus) {
        super(context, preferences, system, clock);
        this.blockStatus = blockStatus;
        this.preferences2 = preferences;
        LOG.debug("Instantiated ScheduleLimitHandler");
    }

    /**
     * Uses the app label when the system can resolve it, otherwise the raw package name.
     */
    private String buildLimitMessage(final String packageName) {
        String appName = packageName;
        try {
            appName = system.getAppNameForPackage(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the package name
        }

        DateTimeFormatter formatter = clock.getTimeFormatter();
        return resources.getString(R.string.limit_exceeded_schedule_time,
                appName, formatter.print(getScheduleStartTime()),
                formatter.print(getScheduleEndTime()));
    }

    private DateTime getScheduleEndTime() {
        String scheduleId = preferences2.getString("active_schedule_id", null);
        return parseScheduleTime(scheduleId + resources.getString(R.string.settings_schedule_end_time_key));
    }

    /**
     * "schedule" when no name is stored, so the message keeps its plain wording.
     */
    private String getScheduleName() {
        String scheduleId = preferences2.getString("active_schedule_id", null);
        return preferences2.getString(scheduleId + resources.getString(R.string.settings_schedule_name_key), "schedule");
    }

    private DateTime getScheduleStartTime() {
        String scheduleId = preferences2.getString("active_schedule_id", null);
        return parseScheduleTime(scheduleId + resources.getString(R.string.settings_schedule_start_time_key));
    }

    /**
     * Reads the hour-minute text stored under key (null when absent) and passes it with
     * clock.now() to DateTimeUtils.atHourMinuteString.
     */
    private DateTime parseScheduleTime(String key) {
        String scheduleTime = preferences2.getString(key, null);
        return DateTimeUtils.atHourMinuteString(clock.now(), scheduleTime);
    }

    @Override
    protected boolean isSelfActive() {
        // The current schedule is looked up first: it records active_schedule_id, from which the
        // packages are refreshed.
        boolean active = blockStatus.getCurrentSchooltime() != null;
        refreshLimitedPackages();
        LogGate.logIfEnabled("ScheduleLimitHandler", "isActiveInternal returns " + active);
        return active;
    }

    @Override
    protected boolean enforce(AppEvent appEvent) throws BaseLimiterException {
        String packageName = appEvent.getPackageName();
        // The event passes when no period is current, the package is not in the limited set, or
        // the event's class is a launcher. isSelfActive runs again here and may rebuild the set
        // before contains is checked.
        if (!isSelfActive() || !limitedPackages.contains(packageName) || system.isLauncherApp(appEvent.getClassName())) {
            if(LogGate.isEnabled()) {
                LogGate.logIfEnabled("ScheduleLimitHandler", "not in limited package names:" + packageName);
                LogGate.logIfEnabled("ScheduleLimitHandler", "" + limitedPackages);
            }
            return false;
        }

        bringToFront(packageName);
        // replace swaps every occurrence of the text schedule in the built message for the stored
        // schedule name. With no stored name the default is schedule itself, so the message is
        // unchanged.
        String limitMessage = buildLimitMessage(packageName).replace("schedule", getScheduleName());

        throw new LimitReachedException(limitMessage, BlockedAppCustomization.SCHEDULE_TIME);
    }

    @Override
    public void refreshLimitedPackages() {
        if (preferences2 != null) {
            String scheduleId = preferences2.getString("active_schedule_id", null);
            // If the clock now reads earlier than the last refresh, the stamp is reset to 0. The
            // test below then forces a rebuild instead of waiting for the clock to catch up.
            if (clock.nowMillis() < lastRefreshMillis) {
                //clock was way off, but corrected.
                lastRefreshMillis = 0l;
            }
            // Rebuilds when no set exists yet or when more than 60,000 ms have passed. Example:
            // last refresh at 100,000 and now at 160,001 gives 60,001, which triggers a rebuild;
            // now at 160,000 does not.
            if (limitedPackages == null || (clock.nowMillis() - lastRefreshMillis) > Duration.standardMinutes(1).getMillis()) {

                // A fresh set replaces the old one in a single assignment, so packages no longer
                // flagged for this schedule drop out.
                Set<String> newLimitedPackages = new HashSet<>();
                for (String packageName : system.getTopLevelAppPackageNames(false)) {
                    if(preferences2.getBoolean(packageName + scheduleId, false)) {
                        LOG.debug("restricted package Name : " + packageName);
                        newLimitedPackages.add(packageName);
                    } else {
                        newLimitedPackages.remove(packageName);
                    }
                }

                limitedPackages = newLimitedPackages;
                lastRefreshMillis = clock.nowMillis();
            }
        }
    }

    /**
     * Resource id handed to the base class through getKeyPrefixRes.
     */
    @Override
    protected int getKeyPrefixRes() {
        return R.string.settings_ignore_prefix_key;
    }

}
