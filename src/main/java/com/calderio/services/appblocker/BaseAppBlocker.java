/*
 * Base for blockers that choose packages through per-package boolean preferences.
 * getBlockedPackages joins this blocker's packages, taken only when isEnabled is true, with
 * everything the rest of the chain returns. So a package blocked by any of these links stays
 * blocked. The key prefix is resolved once, in the constructor.
 */
package com.calderio.services.appblocker;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.Clock;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseAppBlocker extends ChainedBlocker {
    protected final SharedPreferences prefs;
    protected final Resources resources;
    protected final AndroidSystem system;
    private final String individualKeyPrefix;

    BaseAppBlocker(SharedPreferences prefs, Resources resources, AndroidSystem system, Clock clock) {
        super(clock);
        this.prefs = prefs;
        this.resources = resources;
        this.system = system;
        // getKeyPrefixResId is called here, before the subclass's own fields are set, so overrides
        // must not depend on them.
        individualKeyPrefix = resources.getString(getKeyPrefixResId());
    }

    @Override
    public Set<String> getBlockedPackages() {
        Set<String> blocked = new HashSet<>();

        if (isEnabled()) {
            // subclasses may return null when they have nothing to collect
            Set<String> enabledPackages = collectEnabledPackages();
            if (enabledPackages != null) {
                blocked.addAll(enabledPackages);
            }
        }

        if (nextBlocker != null) {
            blocked.addAll(nextBlocker.getBlockedPackages());
        }
        return blocked;
    }

    /**
     * Only top-level packages are considered. A package is included when the preference named by
     * the prefix followed by its package name is true; a missing key counts as false.
     */
    protected Set<String> collectEnabledPackages() {
        Set<String> blockedPackages = new HashSet<>();

        for (String pkg : system.getTopLevelAppPackageNames(false)) {
            if (prefs.getBoolean(individualKeyPrefix + pkg, false)) {
                blockedPackages.add(pkg);
            } else {
                blockedPackages.remove(pkg);
            }
        }
        return blockedPackages;
    }

    protected abstract boolean isEnabled();

    protected abstract int getKeyPrefixResId();
}
