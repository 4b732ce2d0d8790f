/*
 * Blocks the packages marked for bedtime while a bedtime period is current, and moves the next
 * check up to the next bedtime boundary, with a bedtime warning.
 */
package com.calderio.services.appblocker;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.domain.blockstatus.BlockPeriod;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.time.Clock;

import org.joda.time.DateTime;

public class BedtimeBlocker extends BaseAppBlocker {
    private final BlockStatus blockStatus;

    public BedtimeBlocker(SharedPreferences prefs, Resources resources, AndroidSystem system, Clock clock,
                          BlockStatus blockStatus) {
        super(prefs, resources, system, clock);

        this.blockStatus = blockStatus;
    }

    @Override
    public BlockTiming getNextCheck() {
        // Starts from the time the rest of the chain gives, and nothing changes unless bedtime is
        // active. The time is replaced only by an earlier boundary, plus 3 s. For example, with a
        // chain time of 23:30, a bedtime ending the next morning keeps 23:30, while a lights-out
        // start at 22:00 gives 22:00:03 with the warning.
        BlockTiming nextCheck = super.getNextCheck();

        if (blockStatus.isBedtimeActive()) {
            BlockPeriod bedtime = blockStatus.getCurrentBedtime();
            BlockPeriod nextBedtime = blockStatus.getNextBedtime();
            DateTime warningTime = null;

            // During bedtime, the boundary is the lock period's end, or failing that the
            // lights-out start, or else the bedtime's end. Outside bedtime it is the next
            // bedtime's start.
            if (bedtime != null) {
                BlockPeriod lockPeriod = blockStatus.getActiveLockPeriod();
                BlockPeriod lightsOut = blockStatus.getLightsOutPeriod();

                if (lockPeriod != null) {
                    warningTime = lockPeriod.getEnd();
                } else if (lightsOut != null) {
                    warningTime = lightsOut.getStart();
                } else {
                    warningTime = bedtime.getEnd();
                }

            } else if (nextBedtime != null) {
                warningTime = nextBedtime.getStart();
            }

            if (warningTime != null && warningTime.isBefore(nextCheck.getTime())) {
                nextCheck = new BlockTiming(warningTime.plusSeconds(3), R.string.bedtime_curfew_warning);
            }
        }

        return nextCheck;
    }

    @Override
    public boolean isEnabled() {
        // Depends only on whether a bedtime period is current, not on any preference switch.
        return blockStatus.getCurrentBedtime() != null;
    }

    @Override
    protected int getKeyPrefixResId() {
        return R.string.settings_bedtime_curfew_individual_key_prefix;
    }
}
