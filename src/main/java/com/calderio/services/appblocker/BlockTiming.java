/*
 * Pairs the time of the next check with a string resource id for the one-minute warning; 0 means
 * no warning.
 */
package com.calderio.services.appblocker;

import org.joda.time.DateTime;

public class BlockTiming {
    private final DateTime time;
    private final int warningResId;

    public BlockTiming(DateTime time, int warningResId) {
        this.time = time;
        this.warningResId = warningResId;
    }

    public DateTime getTime() {
        return time;
    }

    public int getWarningResId() {
        return warningResId;
    }
}
