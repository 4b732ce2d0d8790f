/*
 * Extends the base app blocker so its checks follow the school curfew schedule. Blocking is on
 * only while a curfew period is current, and the next check is pulled forward to the next period
 * boundary. Curfew state comes from the injected BlockStatus, and all other scheduling is left to
 * the base class.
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

public class SchoolCurfewAppBlocker extends BaseAppBlocker {

    private final BlockStatus blockStatus;

    SchoolCurfewAppBlocker(SharedPreferences preferences,
                           Resources resources,
                           AndroidSystem androidSystem,
                           Clock clock,
                           BlockStatus blockStatus) {
        super(preferences, resources, androidSystem, clock);
        this.blockStatus = blockStatus;
    }

    /**
     * Gets a blockTiming for when to next check the app, including the next time the curfew will
     * start/end (if not sooner).
     */
    @Override
    public BlockTiming getNextCheck() {
        BlockTiming nextCheck = super.getNextCheck();

        // The base timing is narrowed only while the curfew is active. The boundary is the current
        // period's end when inside a period, otherwise the next period's start.
        if (blockStatus.isCurfewActive()) {
            BlockPeriod currentBlockPeriod = blockStatus.getCurrentPeriod();
            BlockPeriod nextBlockPeriod = blockStatus.getNextPeriod();
            DateTime blockChangeTime = null;
            if (currentBlockPeriod != null) {
                blockChangeTime = currentBlockPeriod.getEnd();
            } else if (nextBlockPeriod != null) {
                blockChangeTime = nextBlockPeriod.getStart();
            }

            // The boundary replaces the base check only when it is sooner, plus 3 seconds so the
            // check lands just past the change. For example, a base check at 10:30 and a period
            // ending at 10:00 give a check at 10:00:03 that carries the curfew warning text.
            if (blockChangeTime != null && blockChangeTime.isBefore(nextCheck.getTime())) {
                nextCheck = new BlockTiming(blockChangeTime.plusSeconds(3),
                        R.string.schooltime_curfew_warning);
            }
        }

        return nextCheck;
    }

    @Override
    protected boolean isEnabled() {
        // On exactly while a curfew period is current; between periods, or with no periods at all,
        // this blocker is off.
        return blockStatus.getCurrentPeriod() != null;
    }

    @Override
    protected int getKeyPrefixResId() {
        return R.string.settings_school_curfew_individual_key_prefix;
    }
}
