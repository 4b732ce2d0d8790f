/*
 * Base for limit handlers that keep a cached set of limited packages and push a blocked app out of
 * picture-in-picture or multi-window before blocking it. A package counts as limited when the
 * preference named by the subclass's key prefix plus the package name is true. The set is rebuilt
 * from the top-level apps at most once a minute. Subclasses call refreshLimitedPackages from
 * isSelfActive, and call bringToFront just before throwing their block exception.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.Clock;
import com.calderio.multiwindow.MultiWindowController;
import com.calderio.services.accessibility.model.MultiWindowPopupState;
import com.calderio.services.accessibility.model.PipModeState;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.Duration;

public abstract class AbstractLimitHandler extends AbstractLimiter {
	protected final AndroidSystem system;
	protected final Clock clock;
	protected final SharedPreferences preferences;
	protected final Resources resources;
	private final String keyPrefix;
	private long lastRefresh = 0L;
	protected Set<String> limitedPackages;
	private Context context;

	/**
	 * getKeyPrefixRes runs here, inside the superclass constructor and before the subclass
	 * constructor body, so it must not rely on subclass fields.
	 */
	AbstractLimitHandler(final Context context,
							  final SharedPreferences preferences,
							  final AndroidSystem system,
							  final Clock clock) {
		this.system = system;
		this.preferences = preferences;
		this.resources = context.getResources();
		this.clock = clock;
		this.keyPrefix = resources.getString(getKeyPrefixRes());
		this.context = context;
		refreshLimitedPackages();
	}

	/**
	 * Refreshes the cache of limited packages. Throttled so there won't be more than one refresh a minute.
	 */
	protected void refreshLimitedPackages() {
		// Check for when the time is adjusted.
		if (clock.nowMillis() < lastRefresh) {
			lastRefresh = 0L;
		}
		// A null set forces the first build. Example: lastRefresh 10,000 ms and now 70,001 ms
		// gives 60,001 > 60,000, so the set is rebuilt; at exactly 60,000 it is not.
		if (limitedPackages == null || clock.nowMillis() - lastRefresh > Duration.standardMinutes(1).getMillis()) {
			final Set<String> packageNames = new HashSet<>();
			for (String pkgName : system.getTopLevelAppPackageNames(false)) {
				if (preferences.getBoolean(keyPrefix + pkgName, false)) {
					packageNames.add(pkgName);
				} else {
					packageNames.remove(pkgName);
				}
			}
			// The finished new set replaces the old one rather than being edited in place.
			limitedPackages = packageNames;

			lastRefresh = clock.nowMillis();
		}
	}

	protected void bringToFront(String pkgName) {
		try {
			MultiWindowController controller = MultiWindowController.getInstance(system.getContext());
			PipModeState pipModeState = controller.getPictureInPictureState();
			MultiWindowPopupState pendingBlock = controller.getPendingBlock();

			boolean shouldMinimiseToPip = pipModeState.isPipActive();
			boolean shouldMinimiseToMw = pendingBlock.isMultiWindow();

        /*
         * WhatsApp is left in PiP and multi-window mode.
         */
			if (!pkgName.equals("com.whatsapp")) {
				// An active PiP window is cleared and the package is relaunched in a fresh task,
				// then the calling thread pauses 300 ms before the block goes on.
				if (shouldMinimiseToPip) {
					controller.clearPictureInPicture();
					Intent intent = system.getLaunchIntentForPackagename(pkgName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(intent);
					Thread.sleep(300);
				} else if (shouldMinimiseToMw && pendingBlock.getWindowName().equalsIgnoreCase(pkgName)) {
					controller.setPendingBlockEnabled(true);
					controller.clearPendingBlock();
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	protected boolean stopsChain() {
		// Returning false lets later limiters in the chain still run after this one.
		return false;
	}

    /**
     * @return the resource id of the package name prefix affected by this {@link LimitHandler}.
     */
    protected abstract int getKeyPrefixRes();
}
