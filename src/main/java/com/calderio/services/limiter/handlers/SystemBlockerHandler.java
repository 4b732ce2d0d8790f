/*
 * Blocks system packages listed in a string set in preferences, throwing an exception named after
 * the app when an event's package is on the list. The list is loaded at construction. It is
 * reloaded whenever that preference key changes, through the change listener registered in the
 * constructor. The handler is always active and never stops the chain.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderio.R;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.SystemBlockedAppException;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SystemBlockerHandler extends AbstractLimiter implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final TaggedLogger LOG = TaggedLogger.forTag("SystemBlockerHandler");

    private final String blockedAppsPrefKey;
    private final SharedPreferences preferences;

    /**
     * Replaced as a whole on reload rather than edited, so enforce reads either the old map or the
     * new one.
     */
    private Map<String, String> blockedPackageMap;

    public SystemBlockerHandler(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        blockedAppsPrefKey = context.getString(R.string.features_blocked_system_apps_key);
        preferences.registerOnSharedPreferenceChangeListener(this);

        blockedPackageMap = loadBlockedPackageMap();

        AndroidSystemProvider.get(context);

        LOG.debug("Instantiated SystemBlockerHandler");
    }

    private void throwIfBlocked(AppEvent appEvent) throws SystemBlockedAppException {
        if (blockedPackageMap.containsKey(appEvent.getPackageName())) {
            String name = blockedPackageMap.get(appEvent.getPackageName());
            String message = name + " is blocked";
            // Example: the entry "a.b|Foo" produces the message "Foo is blocked".
            throw new SystemBlockedAppException(message,null);
        }

    }

    // Entries are stored as "package|name"; falls back to the Samsung task manager when none are set.
    private Map<String, String> loadBlockedPackageMap() {
        Map<String, String> map = new Hashtable<>();
        try {
            Set<String> entries = preferences.getStringSet(blockedAppsPrefKey, new HashSet<String>());
            // split takes a regex, in which a bare | means alternation; quoting makes it a literal
            // bar.
            String delimiter = Pattern.quote("|");
            for (String entry : entries) {
                String[] parts = entry.split(delimiter);
                // An entry with no bar splits into a one-element array, so parts[1] throws. The
                // catch then ends the loop, keeping the entries added before it.
                map.put(parts[0], parts[1]);
            }
        } catch (Exception e) {
            LOG.warnWithThrowable("regenBlockedPackageMap", e);
        }
        // The map is empty here when no entries are stored or when the first entry failed.
        if (map.size() < 1) {
            map.put("com.sec.android.app.controlpanel", "Samsung Task Manager");
        }

        LOG.debug("updated blocked package map: " + map);

        return map;
    }

    @Override
    protected boolean isSelfActive() {
        return true;
    }

    @Override
    protected boolean enforce(AppEvent appEvent) throws SystemBlockedAppException {
        throwIfBlocked(appEvent);

        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key triggers a reload; changes to other keys are ignored.
        if (blockedAppsPrefKey.equals(key)) {
            blockedPackageMap = loadBlockedPackageMap();
        }
    }

    @Override
    protected boolean stopsChain() {
        return false;
    }
}
