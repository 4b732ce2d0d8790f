package com.calderio.services.limiter.handlers;

import android.content.Context;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.exceptions.ProtectedAppsPermissionException;

import org.joda.time.Duration;

/**
 * Throws an exception, at most once a minute, when Screen Time is not among Huawei's protected apps.
 */
public class HuaweiProtectedAppsChecker extends AbstractLimiter {
    private static final TaggedLogger LOG = TaggedLogger.forTag("HuaweiProtectedAppsChecker");
    private long lastCheck = 0;
    private AndroidSystem system;
    private Clock clock;
    private Context context;

    /**
     * @param context is required to access resources and the clock
     * @param system  android api wrapper used to check the protected apps state
     */
    public HuaweiProtectedAppsChecker(Context context, AndroidSystem system) {
        this.context = context;
        this.system = system;
        clock = ClockFactory.getInstance(context);
        LOG.debug("Instantiated HuaweiProtectedAppsChecker");
    }

    @Override
    protected boolean isSelfActive() {
        // Active only on devices that have Huawei's protected apps setting.
        return system.hasHuaweiProtectedApps();
    }

    @Override
    protected boolean enforce(AppEvent event) throws BaseLimiterException {
        // Check for when the time is adjusted.
        if (clock.nowMillis() < lastCheck) {
            lastCheck = 0L;
        }
        if (clock.nowMillis() - lastCheck > Duration.standardMinutes(1).getMillis()) {
            LOG.debug("Checking protected apps");
            // The time is recorded before checking, so a throw still starts the one-minute
            // throttle; between checks this limiter neither blocks nor throws.
            lastCheck = clock.nowMillis();
            if (system.hasHuaweiProtectedApps() && ! system.isHuaweiProtectedApp()) {
                throw new ProtectedAppsPermissionException(context.getResources().getString(R.string.protected_apps_title));
            }
        }
        return false;
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }
}
