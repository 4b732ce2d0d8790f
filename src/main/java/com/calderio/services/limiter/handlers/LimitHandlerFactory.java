/*
 * Builds the ordered chain of limit handlers that app events pass through, and returns its first
 * link. The device decides the front of the chain: the newer the SDK, the more permission checkers
 * come before the blocked-apps handler. Two optional checkers follow that handler when the device
 * or feature calls for them. After that, the same seven handlers are always appended in a fixed
 * order, ending with the schedule handler. While a handler set through setHandler is stored, that
 * handler is returned and nothing is built.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.monitor.message.TextMessageSupport;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.blockstatus.BlockStatusManagerFactory;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;

public class LimitHandlerFactory {

    private static final TaggedLogger log = TaggedLogger.forTag("LimitHandlerFactory");
    /**
     * Set only through setHandler. getHandler reads it but does not store the chain it builds, so
     * each call builds a new chain while this is null.
     */
    private static LimitHandler instance;

    public static LimitHandler getHandler(Context context) {
        if (instance == null) {

            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            final AndroidSystem android = AndroidSystemProvider.get(context);
            final Clock clock = ClockFactory.getInstance(context);
            final BlockStatus blockStatus = BlockStatusManagerFactory.getInstance(context);

            // head is the first link and is what the caller gets. handler always points at the
            // current tail: each new link is attached with handler.setNext and then becomes the
            // tail. The value setNext returns is not used.
            LimitHandler handler, head;
            // The SDK branches are tested from newest to oldest, so a device takes only the first
            // one that matches. On API 24 or later the accessibility checker leads, followed by
            // the usage, storage and location checkers.
            if (android.isSdkAtLeast(Build.VERSION_CODES.N)) {
                log.info("Creating new LimitHandler with extra checkers for Nougat");

                head = new AccessibilityServiceChecker(context, android);
                LimitHandler appUsagePermissionChecker = new AppUsagePermissionChecker(context, android);
                head.setNext(appUsagePermissionChecker);

                LimitHandler storagePermissionChecker = new StoragePermissionChecker(context, preferences, android);
                appUsagePermissionChecker.setNext(storagePermissionChecker);

                LimitHandler locationPermissionChecker = new LocationPermissionChecker(context, preferences, android);
                storagePermissionChecker.setNext(locationPermissionChecker);

                handler = new BlockedAppsLimitHandler(context, preferences, android, clock);
                locationPermissionChecker.setNext(handler);
            } else if (android.isSdkAtLeast(Build.VERSION_CODES.M)) {
                log.info("Creating new LimitHandler with extra checkers for Marshmallow");
                head = new AppUsagePermissionChecker(context, android);

                LimitHandler storagePermissionChecker = new StoragePermissionChecker(context, preferences, android);
                head.setNext(storagePermissionChecker);

                LimitHandler locationPermissionChecker = new LocationPermissionChecker(context, preferences, android);
                storagePermissionChecker.setNext(locationPermissionChecker);

                handler = new BlockedAppsLimitHandler(context, preferences, android, clock);
                locationPermissionChecker.setNext(handler);
            } else if (android.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                log.info("Creating new LimitHandler with extra checker for Lollipop");
                head = new AppUsagePermissionChecker(context, android);
                handler = new BlockedAppsLimitHandler(context, preferences, android, clock);
                head.setNext(handler);
            } else {
                log.info("Creating new LimitHandler for pre-Lollipop");
                // Below API 21 the blocked-apps handler is both head and tail, so every later link
                // hangs directly off it.
                head = new BlockedAppsLimitHandler(context, preferences, android, clock);
                handler = head;
            }

            // Optional links are appended to whatever tail the SDK branch left, and each one
            // becomes the new tail.
            if (android.hasHuaweiProtectedApps()) {
                LimitHandler huaweiProtectedAppsChecker = new HuaweiProtectedAppsChecker(context, android);
                handler.setNext(huaweiProtectedAppsChecker);
                handler = huaweiProtectedAppsChecker;
            }
            // Added only on API 23 or later and only when the text-message feature flag is on.
            // Otherwise the system blocker follows directly.
            if (android.isSdkAtLeast(Build.VERSION_CODES.M) && TextMessageSupport.isFeatureEnabled()) {
                LimitHandler textMessagePermissionChecker = new TextMessagePermissionChecker(context, preferences, android);
                handler.setNext(textMessagePermissionChecker);
                handler = textMessagePermissionChecker;
            }

            // From here the order is the same on every device: system blocker, screen control,
            // bedtime, school curfew, daily, app update, schedule.
            LimitHandler systemBlockerHandler = new SystemBlockerHandler(context, preferences);
            handler.setNext(systemBlockerHandler);
            handler = systemBlockerHandler;

            LimitHandler screenControlLimitHandler = new ScreenControlLimitHandler(context, android);
            handler.setNext(screenControlLimitHandler);
            handler = screenControlLimitHandler;

            LimitHandler bedHandler = new BedtimeCurfewHandler(context, preferences, android, clock, blockStatus);
            handler.setNext(bedHandler);
            handler = bedHandler;

            LimitHandler schoolCurfewHandler = new SchoolCurfewLimitHandler(context, preferences, android, clock, blockStatus);
            handler.setNext(schoolCurfewHandler);
            handler = schoolCurfewHandler;

            LimitHandler dailyHandler = new DailyLimitHandler(context, preferences, android, clock);
            handler.setNext(dailyHandler);
            handler = dailyHandler;

            LimitHandler appUpdateHandler = new AppUpdateHandler(context, preferences, clock);
            handler.setNext(appUpdateHandler);
            handler = appUpdateHandler;

            LimitHandler scheduleHandler = new ScheduleLimitHandler(context, preferences, android, clock, blockStatus);
            // The schedule handler is the last link, so handler is not advanced: nothing follows
            // it.
            handler.setNext(scheduleHandler);

            return head;
        }

        return instance;
    }

    /**
     * While non-null, this replaces what getHandler returns. Passing null makes getHandler build
     * chains again.
     */
    public static void setHandler(LimitHandler handler) {
        instance = handler;
    }


}
