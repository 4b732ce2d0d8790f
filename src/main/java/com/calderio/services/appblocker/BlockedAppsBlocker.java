/*
 * Blocks packages whose blocked-apps preference is true, whenever the blocked-apps switch is on
 * and limiting is not disabled for the account. It takes its next-check time from the rest of the
 * chain.
 */
package com.calderio.services.appblocker;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.Clock;

public class BlockedAppsBlocker extends BaseAppBlocker {

    BlockedAppsBlocker(SharedPreferences prefs, Resources resources, AndroidSystem system, Clock clock) {
        super(prefs, resources, system, clock);
    }

    @Override
    protected boolean isEnabled() {
        // The legacy store-install flag overrides the disable-all-limiting switch, the same rule
        // AppLimitBlocker applies; each key defaults to false.
        boolean isLegacy = prefs.getBoolean(resources.getString(R.string.settings_rc_device_old_store_install_key), false);
        boolean isDisabled = prefs.getBoolean(resources.getString(R.string.account_disable_all_limiting_key), false);

        return prefs.getBoolean(resources.getString(R.string.settings_blocked_apps_enabled_key), false) &&
                (isLegacy || !isDisabled);
    }

    @Override
    protected int getKeyPrefixResId() {
        return R.string.settings_blocked_apps_individual_key_prefix;
    }
}
