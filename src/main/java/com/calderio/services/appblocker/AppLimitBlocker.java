/*
 * Blocks the packages marked in the per-app limit settings once daily usage has passed the limit,
 * and sets the next check for when the remaining allowance runs out.
 */
package com.calderio.services.appblocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.Clock;
import com.calderio.limit.DailyLimiter;
import com.calderio.limit.DailyLimiterProvider;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class AppLimitBlocker extends BaseAppBlocker {
    private final DailyLimiter limiter;

    AppLimitBlocker(Context context, SharedPreferences prefs, Resources resources, AndroidSystem system, Clock clock) {
        super(prefs, resources, system, clock);

        limiter = DailyLimiterProvider.getInstance(context, prefs);
    }

    @Override
    public BlockTiming getNextCheck() {
        // This blocker is last in the chain, so super returns now plus 12 h. While a limit is
        // active and not yet reached, that time is replaced with 3 s after usage would reach the
        // limit. For example, a 2 h limit with 1 h 30 min used at 14:00 gives 14:30:03.
        BlockTiming nextCheck = super.getNextCheck();

        if (limiter.isActive() && !limiter.isOverLimit()) {
            Duration timeLeft = limiter.getDailyLimit().minus(limiter.getTotalUsage());
            DateTime timeLimitCheckTime = clock.now().plus(timeLeft);

            nextCheck = new BlockTiming(timeLimitCheckTime.plusSeconds(3), 0);
        }

        return nextCheck;
    }

    /**
     * True only when the app-limit switch is on and either the legacy store-install flag is set or
     * the disable-all-limiting switch is off; each key defaults to false.
     */
    private boolean isAppLimitEnabled() {
        boolean isLegacy = prefs.getBoolean(resources.getString(R.string.settings_rc_device_old_store_install_key), false);
        boolean isDisabled = prefs.getBoolean(resources.getString(R.string.account_disable_all_limiting_key), false);

        return prefs.getBoolean(resources.getString(R.string.settings_app_limit_enabled_key), false) &&
                (isLegacy || !isDisabled);
    }

    @Override
    protected boolean isEnabled() {
        // Needs both the setting and an actual over-limit state, so nothing is blocked while usage
        // is under the limit.
        return isAppLimitEnabled() && limiter.isOverLimit();
    }

    @Override
    protected int getKeyPrefixResId() {
        return R.string.settings_app_limit_individual_key_prefix;
    }
}
