/*
 * Enforces the bedtime curfew while the block status reports a current bedtime. During an active
 * lock period every app is blocked with a lights-out message, except exempt packages, launchers
 * and, when the emergency setting is on, emergency packages. Outside a lock period, only packages
 * whose curfew preference is set are blocked, with a restricted-app message. Both messages show
 * times read from preferences and placed on the clock's current date.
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
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.logging.LogGate;
import com.calderio.services.sync.AccountUserSyncService;
import com.calderio.util.DateTimeUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BedtimeCurfewHandler extends AbstractLimitHandler {
	private static final TaggedLogger LOG = TaggedLogger.forTag("BedtimeCurfewLimithandler");
	/**
	 * Source of the current bedtime and the active lock period; both are queried on each call
	 * rather than stored here.
	 */
	private final BlockStatus blockStatus;

	public BedtimeCurfewHandler(final Context context,
								final SharedPreferences preferences,
								final AndroidSystem system,
								final Clock clock,
								final BlockStatus blockStatus) {
		super(context, preferences, system, clock);
		this.blockStatus = blockStatus;
		LOG.debug("Instantiated BedtimeCurfewLimithandler");
	}

	@Override
	protected int getKeyPrefixRes() {
		return R.string.settings_bedtime_curfew_individual_key_prefix;
	}

	private String buildLightsOutMessage(final String packageName) {
		final String appName = resolveAppName(packageName);
		// Lights-out times use the clock's formatter, while the restricted-app message below uses
		// a fixed pattern.
		final DateTimeFormatter timeFormatter = clock.getTimeFormatter();
		return resources.getString(R.string.limit_exceeded_bedtime_curfew_lights_out,
								   appName,
								   timeFormatter.print(lightsOutTime()),
								   timeFormatter.print(bedtimeEnd()));
	}

	private String buildRestrictedAppMessage(final String packageName) {
		final String appName = resolveAppName(packageName);
		// With this fixed pattern, a parsed time of 21:30 prints as "9:30 PM" whatever the clock's
		// formatter would give.
		final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm a");
		return resources.getString(R.string.limit_exceeded_bedtime_curfew_restricted_app,
								   appName,
								   timeFormatter.print(bedtimeStart()),
								   timeFormatter.print(bedtimeEnd()));
	}

	private String resolveAppName(final String packageName) {
		String resolvedName = packageName;
		try {
			resolvedName = system.getAppNameForPackage(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// Can't find a name so use the package.
		}
		return resolvedName;
	}

	private DateTime bedtimeEnd() {
		return parseTime(R.string.settings_bedtime_curfew_end_time_key);
	}

	private DateTime lightsOutTime() {
		return parseTime(R.string.settings_bedtime_curfew_lights_out_time_key);
	}

	private DateTime bedtimeStart() {
		return parseTime(R.string.settings_bedtime_curfew_start_time_key);
	}

	private DateTime parseTime(final int prefKeyId) {
		// Each time string is read from preferences by its resource key and placed on the date of
		// clock.now(); a missing key passes null on to the helper.
		final String time = preferences.getString(resources.getString(prefKeyId), null);
		return DateTimeUtils.atHourMinuteString(clock.now(), time);
	}

	@Override
	protected boolean isSelfActive() {
		refreshLimitedPackages();
		// Activity depends only on there being a current bedtime; the package refresh above is
		// throttled in the base class.
		final boolean active = (blockStatus.getCurrentBedtime() != null);
		LogGate.logIfEnabled("BedtimeCurfewLimithandler", "isActiveInternal returns " + active);
		return active;
	}

	@Override
	protected boolean enforce(final AppEvent event) throws LimitReachedException {
		// enforce re-evaluates isSelfActive instead of relying only on the value the chain cached
		// in isActive.
		if (isSelfActive()) {
			final String packageName = event.getPackageName();
			if (null != blockStatus.getActiveLockPeriod()) {
                // These cases return true here, before bringToFront and the lights-out exception
                // are reached.
                if (EXEMPT_PACKAGES.contains(packageName) || system.isLauncherApp(event.getClassName())
                        || preferences.getBoolean(resources.getString(R.string.settings_rc_emergency_call_enabled_key), false)
                            && AccountUserSyncService.EMERGENCY_PACKAGES.contains(packageName)) {
                    // The package is exempt, a launcher or the emergency exception.
                    return true;
                }
                // Any PiP or pending multi-window state for the app is handled before the
                // exception is thrown.
                bringToFront(packageName);
				final String message = buildLightsOutMessage(packageName);
				throw new LimitReachedException(message, BlockedAppCustomization.LIGHTS_OUT);
			}
			// Outside a lock period, only packages marked for curfew are blocked; any other
			// package falls through to return false.
			if (limitedPackages.contains(packageName)) {
				bringToFront(packageName);

				final String message = buildRestrictedAppMessage(packageName);
				throw new LimitReachedException(message, BlockedAppCustomization.BEDTIME);
			} else {
				if (LogGate.isEnabled()) {
					LogGate.logIfEnabled("BedtimeCurfewLimithandler", "not lights out and not in limited package names:" + packageName);
					LogGate.logIfEnabled("BedtimeCurfewLimithandler", "" + limitedPackages);
				}
			}
		}
		return false;
	}

}
