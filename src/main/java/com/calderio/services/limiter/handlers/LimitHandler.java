package com.calderio.services.limiter.handlers;

import com.calderio.android.event.AppEvent;
import com.calderio.services.limiter.exceptions.BaseLimiterException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The limit handler is a chain of responsibility that is a gate between
 * a monitor watching for app events and the app choosing to allow or
 * block that event.
 *
 * This interface only describes what LimitHandlers should do and does not
 * implement any work.
 */
public interface LimitHandler {

    /**
     * Packages a screen pause never blocks; ScreenControlLimitHandler reads this set. Entries are
     * matched against the event's package name exactly, so a class-style entry only matches a
     * package with that exact name.
     */
    Set<String> EXEMPT_PACKAGES = new HashSet<>(Arrays.asList(
            "com.android.systemui",
            "com.android.deskclock",
            "com.sec.android.app.clockpackage",
            "com.sec.android.app.clockpackage.ClockPackage",
            "com.sec.android.app.clockpackage.alarm.AlarmAlert",
            "com.android.dialer",
            "com.google.android.dialer",
            "com.android.phone",
            "com.google.android.phone",
            "com.android.packageinstaller",
            "com.calderio",
            "com.android.contacts",
            "com.android.stk",
            "com.sonyericsson.android.socialphonebook",
            "com.amazon.kindle.otter"
            ));

    /**
     * Set the next link in the chain.
     * @param limitHandler
     * @return the next LimitHandler provided
     */
    LimitHandler setNext(LimitHandler limitHandler);

    /**
     * Handle an event if one is present.
     * @param appEvent
     * @return true if the event is blocked from being handled elsewhere in
     *  the chain, false otherwise
     */
    boolean isBlocked(AppEvent appEvent) throws BaseLimiterException;

    /**
     * Whether this link has anything to enforce right now.
     */
    boolean isActive();
}
