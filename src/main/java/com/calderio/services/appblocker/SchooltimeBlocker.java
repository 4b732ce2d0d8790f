/*
 * Blocks the apps chosen for the active schedule while a schooltime period is current, and moves
 * the next check up to the next schooltime boundary, with a schooltime warning. Unlike the other
 * BaseAppBlocker subclasses, package choices here are stored under keys built from the package
 * name and schedule id, not a resource prefix.
 */
package com.calderio.services.appblocker;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.domain.blockstatus.BlockPeriod;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.time.Clock;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;

public class SchooltimeBlocker extends BaseAppBlocker {
    private final BlockStatus blockStatus;

    SchooltimeBlocker(SharedPreferences prefs, Resources resources, AndroidSystem system, Clock clock, BlockStatus blockStatus) {
        super(prefs, resources, system, clock);
        this.blockStatus = blockStatus;
    }

    @Override
    public BlockTiming getNextCheck() {
        // Nothing changes unless schooltime is active, and the chain's time is replaced only by an
        // earlier boundary, plus 3 s. For example, a chain time of 12:00 with schooltime ending at
        // 15:00 keeps 12:00, while a chain time of 18:00 gives 15:00:03.
        BlockTiming nextCheck = super.getNextCheck();

        if (blockStatus.isSchooltimeActive()) {

            BlockPeriod schooltime = blockStatus.getCurrentSchooltime();
            BlockPeriod nextSchooltime = blockStatus.getNextSchooltime();
            DateTime warningTime = null;

            // During schooltime the boundary is the current period's end. Otherwise it is the
            // next period's start.
            if (schooltime != null) {
                warningTime = schooltime.getEnd();

            } else if (nextSchooltime != null) {
                warningTime = nextSchooltime.getStart();
            }

            if (warningTime != null && warningTime.isBefore(nextCheck.getTime())) {
                nextCheck = new BlockTiming(warningTime.plusSeconds(3), R.string.schooltime_curfew_warning);
            }
        }

        return nextCheck;
    }

    @Override
    protected Set<String> collectEnabledPackages() {
        // Keys are built from the package name and the active schedule id instead of the prefix
        if (prefs != null) {
            Set<String> blockedPackages = new HashSet<>();
            // When active_schedule_id is missing or empty, null is returned and BaseAppBlocker
            // adds nothing. Otherwise a package is blocked when the key made of its name followed
            // by the schedule id is true.
            String activeScheduleId = prefs.getString("active_schedule_id", null);

            if (!TextUtils.isEmpty(activeScheduleId)) {

                for (String pkg : system.getTopLevelAppPackageNames(false)) {
                    if (prefs.getBoolean(pkg + activeScheduleId, false)) {
                        blockedPackages.add(pkg);
                    } else {
                        blockedPackages.remove(pkg);
                    }
                }
            } else {
                return null;
            }
            return blockedPackages;
        }
        return null;
    }

    @Override
    protected boolean isEnabled() {
        // Depends only on whether a schooltime period is current, not on any preference switch.
        return blockStatus.getCurrentSchooltime() != null;
    }

    @Override
    protected int getKeyPrefixResId() {
        return R.string.settings_ignore_prefix_key;
    }
}
