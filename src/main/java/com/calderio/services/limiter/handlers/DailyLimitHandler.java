/*
 * Blocks limited apps once the shared daily limit is used up. The handler is active only when the
 * app-limit feature is enabled and the DailyLimiter reports being over the limit. The feature
 * check uses the same old-store override of the disable-all flag as blocked apps. enforce then
 * throws a DailyLimitReachedException for any limited, non-launcher package, with a message giving
 * the daily limit and any extra time.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.calderio.DurationFormat;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.time.Clock;
import com.calderio.limit.DailyLimiter;
import com.calderio.limit.DailyLimiterProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.DailyLimitReachedException;
import com.calderio.services.logging.LogGate;

import org.joda.time.Duration;
import org.joda.time.base.BaseDuration;

public class DailyLimitHandler extends AbstractLimitHandler {
	private static final TaggedLogger LOG = TaggedLogger.forTag("DailyLimitHandler");
	/**
	 * Obtained from DailyLimiterProvider; it supplies the over-limit check, the daily limit and
	 * the extra time.
	 */
	private final DailyLimiter limiter;

	public DailyLimitHandler(final Context context,
							 final SharedPreferences preferences,
							 final AndroidSystem system,
							 final Clock clock) {
		super(context, preferences, system, clock);
		limiter = DailyLimiterProvider.getInstance(context, preferences);
		LOG.debug("Instantiated DailyLimitHandler");
	}

	@Override
	protected int getKeyPrefixRes() {
		return R.string.settings_app_limit_individual_key_prefix;
	}

	private String buildLimitMessage(final String packageName) {
		String resolvedName = packageName;
		try {
			resolvedName = system.getAppNameForPackage(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// Can't find a name so use the package.
		}

		final BaseDuration dailyLimit = limiter.getDailyLimit();
		final Duration extraTime = limiter.getExtraTime();
		// Zero extra time picks the shorter template with only the limit and the app name. Any
		// other extra time adds it as a second duration, which moves the app name to the third
		// argument.
		if (extraTime.equals(Duration.ZERO)) {
			return resources.getString(R.string.limit_exceeded_notification,
									   DurationFormat.format(dailyLimit.getMillis()),
									   resolvedName);
		}
		return resources.getString(R.string.limit_exceeded_with_extra_notification,
								   DurationFormat.format(dailyLimit.getMillis()),
								   DurationFormat.format(extraTime.getMillis()),
								   resolvedName);
	}

	private boolean isEnabled() {
        boolean oldStoreOk = preferences.getBoolean(resources.getString(R.string.settings_rc_device_old_store_install_key), false);
        boolean allLimitingDisabled = preferences.getBoolean(resources.getString(R.string.account_disable_all_limiting_key), false);
		return preferences.getBoolean(resources.getString(R.string.settings_app_limit_enabled_key), false)
                && (oldStoreOk || ! allLimitingDisabled);
	}

	@Override
	protected boolean isSelfActive() {
		refreshLimitedPackages();
		// Being over the limit is not enough on its own; the feature flags must also allow
		// limiting.
		final boolean active = (isEnabled() && limiter.isOverLimit());
		LogGate.logIfEnabled("DailyLimitHandler", "isActiveInternal returns " + active);
		return active;
	}

	@Override
	protected boolean enforce(AppEvent event) throws DailyLimitReachedException {
		final String packageName = event.getPackageName();
		// Unlike the other handlers, enforce does not re-check isSelfActive and relies on the
		// value isActive cached for the chain; the message is also built before bringToFront.
		if (limitedPackages.contains(packageName) && ! system.isLauncherApp(event.getClassName())) {
			final String message = buildLimitMessage(packageName);
            bringToFront(packageName);
            throw new DailyLimitReachedException(message);
		} else {
			if (LogGate.isEnabled()) {
				LogGate.logIfEnabled("DailyLimitHandler", "not in limited package names:" + packageName);
				LogGate.logIfEnabled("DailyLimitHandler", "" + limitedPackages);
			}
		}
		return false;
	}

}
