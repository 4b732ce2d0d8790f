/*
 * Throws a BlockedAppException naming the app when the blocked-apps feature is active and the
 * foreground package is marked as blocked. Launcher activities are exempt, and the message uses
 * the app's label or, if none is found, its package name.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.time.Clock;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.BlockedAppException;
import com.calderio.services.logging.LogGate;

/**
 * Blocks specific application based on the whether the package name of the foreground app
 * belongs to a list of blocked app names.
 */
class BlockedAppsLimitHandler extends AbstractLimitHandler {
	private static final TaggedLogger LOG = TaggedLogger.forTag("BlockedAppsLimitHandler");

	BlockedAppsLimitHandler(final Context context,
							final SharedPreferences preferences,
							final AndroidSystem system,
							final Clock clock) {
		super(context, preferences, system, clock);
		LOG.debug("Instantiated BlockedAppsLimitHandler");
	}

	@Override
	protected int getKeyPrefixRes() {
		return R.string.settings_blocked_apps_individual_key_prefix;
	}

	private String buildBlockedMessage(final String packageName) {
		String resolvedName = packageName;
		try {
			resolvedName = system.getAppNameForPackage(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// Can't find a name so use the package.
		}
		return resources.getString(R.string.limit_exceeded_blocked_app, resolvedName);
	}


	/**
	 * Active when the feature is enabled and either the old-store flag is set or the disable-all
	 * flag is not. Example: enabled, with disable-all true and old-store false, gives false;
	 * setting old-store to true gives true.
	 */
	@Override
	protected boolean isSelfActive() {
		refreshLimitedPackages();
		boolean oldStoreOk = preferences.getBoolean(resources.getString(R.string.settings_rc_device_old_store_install_key), false);
		boolean allLimitingDisabled = preferences.getBoolean(resources.getString(R.string.account_disable_all_limiting_key), false);
		return
			preferences.getBoolean(resources.getString(R.string.settings_blocked_apps_enabled_key), false) &&
			(oldStoreOk || ! allLimitingDisabled);
	}

	@Override
	protected boolean enforce(AppEvent event) throws BlockedAppException {
		final String packageName = event.getPackageName();
		// Re-checks isSelfActive before looking up the package; the class name is tested so
		// launcher screens are never blocked.
		if (isSelfActive() && limitedPackages.contains(packageName) && ! system.isLauncherApp(event.getClassName())) {
			// PiP or multi-window state is handled first, then the exception carries the message
			// to the chain's caller.
			bringToFront(packageName);
			final String message = buildBlockedMessage(packageName);
			throw new BlockedAppException(message);
		} else {
			if (LogGate.isEnabled()) {
				LogGate.logIfEnabled("BlockedAppsLimitHandler", "not in blocked package names:" + packageName);
				LogGate.logIfEnabled("BlockedAppsLimitHandler", "" + limitedPackages);
			}
		}
		return false;
	}
}
