/*
 * Builds a Device snapshot of this phone from build constants, stored preferences and
 * AndroidSystem queries, and compares or logs the differences between two such snapshots.
 * buildDevice fills every field, including the installed packages gathered from the top-level app
 * list. devicesEqual chains null-tolerant field checks through valuesEqual and ends with a set
 * comparison of package names. logDeviceDiff first reuses devicesEqual, then walks the same fields
 * through logFieldDiff. The field lists in devicesEqual and logDeviceDiff have to be kept in step
 * with the setters in buildDevice, or a changed field would be neither detected nor logged.
 */
package com.calderio.screencontrol;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import com.appspot.screentimelabs.screentime.model.AppInfo;
import com.appspot.screentimelabs.screentime.model.Device;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.util.SystemInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceBuilder {
    /**
     * Used only by readAndroidId, to log the ID it found or the failure.
     */
    private final static TaggedLogger log = TaggedLogger.forTag("DeviceBuilder");

    /**
     * Every value is read fresh on each call, so two calls made around a setting change produce
     * Devices that devicesEqual tells apart.
     */
    public static Device buildDevice(AndroidSystem androidSystem, SharedPreferences prefs, Resources res, Context context) {
        Device device = new Device();
        // A device with no stored name falls back to its model, so an unnamed phone reports e.g.
        // its Build.MODEL string as its name.
        device.setName(prefs.getString(res.getString(R.string.settings_rc_device_name_key), Build.MODEL));
        device.setAndroidVersion(Integer.toString(Build.VERSION.SDK_INT));
        device.setManufacturer(Build.MANUFACTURER);
        device.setModel(Build.MODEL);
        device.setScreenTimeVersion(androidSystem.getCurrentVersionString());
        // Cast to long to fit the build field, which devicesEqual compares as a boxed value.
        device.setScreenTimeVersionBuild((long) androidSystem.getCurrentVersion());
        device.setScreenTimeVersionFlavor("googleStore");
        device.setUnknownSourcesAllowed(androidSystem.isUnknownSourcesAllowed());
        // The time zone comes from the app's Clock rather than being read from the system
        // directly.
        device.setTimezoneId(ClockFactory.getInstance(context).getTimeZone().getID());
        device.setDeviceAdmin(androidSystem.isDeviceAdmin());
        device.setDeviceOwner(androidSystem.isDeviceOwner());
        // May be null when reading the ID fails, and valuesEqual treats two null IDs as equal.
        device.setUuid(readAndroidId(context));
        device.setRooted(SystemInfo.isRooted());
        device.setOsVersion(Build.VERSION.RELEASE);
        // Stored as the literal strings "ON" or "OFF" rather than a boolean.
        device.setScreenState(androidSystem.isScreenOn() ? "ON" : "OFF");
        // Null until a registration ID has been saved under this key.
        device.setGcmRegId(prefs.getString(res.getString(R.string.settings_rc_gcm_reg_id_key), null));

        // The name set drops duplicate packages; AppInfo entries are only deduplicated as far as
        // AppInfo's own equality allows.
        Set<AppInfo> installedApps = new HashSet<>();
        Set<String> installedPackageNames = new HashSet<>();
        for (String packageName : androidSystem.getTopLevelAppPackageNames(false)) {
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(packageName);
            try {
                appInfo.setName(androidSystem.getAppNameForPackage(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore, use the packageName as a backup.
                appInfo.setName(packageName);
            }
            installedApps.add(appInfo);
            installedPackageNames.add(packageName);
        }

        // Copying a HashSet gives a list in no fixed order, which is why installedPackagesEqual
        // compares package names as sets.
        device.setInstalledApps(new ArrayList<>(installedApps));
        device.setInstalledPackageNames(new ArrayList<>(installedPackageNames));
        device.setOldStoreInstall(prefs.getBoolean(res.getString(R.string.settings_rc_device_old_store_install_key), false));
        // Always reported as true by this builder.
        device.setRapidSyncSupported(true);
        return device;
    }

    /**
     * Returns false when either Device is null, even when both are, and stops at the first field
     * that differs. The installedApps list is not compared here; only package names are.
     */
    public static boolean devicesEqual(Device oldDevice, Device newDevice){
        return oldDevice != null && newDevice != null && valuesEqual(oldDevice.getName(), newDevice.getName()) &&
                valuesEqual(oldDevice.getAndroidVersion(), newDevice.getAndroidVersion()) &&
                valuesEqual(oldDevice.getManufacturer(), newDevice.getManufacturer()) &&
                valuesEqual(oldDevice.getModel(), newDevice.getModel()) &&
                valuesEqual(oldDevice.getScreenTimeVersion(), newDevice.getScreenTimeVersion()) &&
                valuesEqual(oldDevice.getScreenTimeVersionBuild(), newDevice.getScreenTimeVersionBuild()) &&
                valuesEqual(oldDevice.getScreenTimeVersionFlavor(), newDevice.getScreenTimeVersionFlavor()) &&
                valuesEqual(oldDevice.getUnknownSourcesAllowed(), newDevice.getUnknownSourcesAllowed()) &&
                valuesEqual(oldDevice.getTimezoneId(), newDevice.getTimezoneId()) &&
                valuesEqual(oldDevice.getDeviceAdmin(), (newDevice.getDeviceAdmin())) &&
                valuesEqual(oldDevice.getDeviceOwner(), newDevice.getDeviceOwner()) &&
                valuesEqual(oldDevice.getUuid(), newDevice.getUuid()) &&
                valuesEqual(oldDevice.getRooted(), newDevice.getRooted()) &&
                valuesEqual(oldDevice.getOsVersion(), newDevice.getOsVersion()) &&
                valuesEqual(oldDevice.getScreenState(), newDevice.getScreenState()) &&
                valuesEqual(oldDevice.getGcmRegId(), newDevice.getGcmRegId()) &&
                valuesEqual(oldDevice.getOldStoreInstall(), newDevice.getOldStoreInstall()) &&
                valuesEqual(oldDevice.getRapidSyncSupported(), newDevice.getRapidSyncSupported()) &&
                installedPackagesEqual(oldDevice, newDevice);
    }

    /**
     * Null-tolerant equality: (null, null) is true, (null, "x") is false, and otherwise equals
     * decides, so boxed numbers such as Long 42 and Long 42 match by value.
     */
    private static boolean valuesEqual(Object old, Object newValue){
        if (old == null && newValue == null){
            return true;
        }
        if (old == null || newValue == null){
            return false;
        }
        return old.equals(newValue);
    }

    /**
     * Any exception from the resolver is caught and logged, so buildDevice still completes with a
     * null uuid instead of failing.
     */
    private static String readAndroidId(Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            log.info("found uuid for device: " + uuid);
            return uuid;
        } catch (Exception e) {
            log.warnWithThrowable("failed to find uuid", e);
            return null;
        }
    }

    /**
     * Writes only debug lines: one line for each null case or for equality, otherwise one line per
     * differing field. For example, a name change from "Tab" to "Kid Tab" logs "Device
     * diff:name:-Tab/+Kid Tab".
     */
    public static void logDeviceDiff(TaggedLogger logger, Device oldDevice, Device newDevice){
        if (oldDevice == null && newDevice == null){
            logger.debug("Device diff: Both null");
        } else if (oldDevice == null){
            logger.debug("Device diff: oldDevice null");
        } else if (newDevice == null){
            logger.debug("Device diff: newDevice null");
        } else if (devicesEqual(oldDevice, newDevice)){
            logger.debug("Device diff: Equal");
        } else {
            logFieldDiff(logger, "name", oldDevice.getName(), newDevice.getName());
            logFieldDiff(logger, "androidVersion", oldDevice.getAndroidVersion(), newDevice.getAndroidVersion());
            logFieldDiff(logger, "manufacturer", oldDevice.getManufacturer(), newDevice.getManufacturer());
            logFieldDiff(logger, "model", oldDevice.getModel(), newDevice.getModel());
            logFieldDiff(logger, "screenTimeVersion", oldDevice.getScreenTimeVersion(), newDevice.getScreenTimeVersion());
            logFieldDiff(logger, "screenTimeVersionBuild", oldDevice.getScreenTimeVersionBuild(), newDevice.getScreenTimeVersionBuild());
            logFieldDiff(logger, "screenTimeVersionFlavor", oldDevice.getScreenTimeVersionFlavor(), newDevice.getScreenTimeVersionFlavor());
            logFieldDiff(logger, "unknownSourcesAllowed", oldDevice.getUnknownSourcesAllowed(), newDevice.getUnknownSourcesAllowed());
            logFieldDiff(logger, "timezoneId", oldDevice.getTimezoneId(), newDevice.getTimezoneId());
            logFieldDiff(logger, "deviceAdmin", oldDevice.getDeviceAdmin(), newDevice.getDeviceAdmin());
            logFieldDiff(logger, "deviceOwner", oldDevice.getDeviceOwner(), newDevice.getDeviceOwner());
            logFieldDiff(logger, "uuid", oldDevice.getUuid(), newDevice.getUuid());
            logFieldDiff(logger, "rooted", oldDevice.getRooted(), newDevice.getRooted());
            logFieldDiff(logger, "osVersion", oldDevice.getOsVersion(), newDevice.getOsVersion());
            logFieldDiff(logger, "screenState", oldDevice.getScreenState(), newDevice.getScreenState());
            logFieldDiff(logger, "gcmRegId", oldDevice.getGcmRegId(), newDevice.getGcmRegId());
            logFieldDiff(logger, "oldStoreInstall", oldDevice.getOldStoreInstall(), newDevice.getOldStoreInstall());
            logFieldDiff(logger, "rapidSyncSupported", oldDevice.getRapidSyncSupported(), newDevice.getRapidSyncSupported());
            // Lists removed packages with "-" and added ones with "+": old [a, b] and new [b, c]
            // log [-a, +c]. Each contains call scans the list, so the cost grows with the product
            // of the two list sizes.
            if (!installedPackagesEqual(oldDevice, newDevice)) {
                final List<String> installedPackagesDiff = new ArrayList<>();
                if (newDevice.getInstalledPackageNames() != null && oldDevice.getInstalledPackageNames() != null) {
                    for (String s : oldDevice.getInstalledPackageNames()) {
                        if (!newDevice.getInstalledPackageNames().contains(s)) {
                            installedPackagesDiff.add(("-" + s));
                        }
                    }

                    for (String s : newDevice.getInstalledPackageNames()) {
                        if (!oldDevice.getInstalledPackageNames().contains(s)) {
                            installedPackagesDiff.add(("+" + s));
                        }
                    }

                    logger.debug("Device diff:installedPackageNames:" + installedPackagesDiff);
                }else {
                    // When one list is null there is nothing to subtract, so both raw lists are
                    // printed side by side.
                    logger.debug("Device diff:installedPackageNames:" + oldDevice.getInstalledPackageNames() + "/" + newDevice.getInstalledPackageNames());
                }
            }
        }
    }

    /**
     * Logs only when valuesEqual reports a difference, so unchanged fields produce no output.
     */
    private static void logFieldDiff(TaggedLogger logger, String field, Object old, Object newValue){
        if (!valuesEqual(old, newValue)){
            logger.debug("Device diff:" + field + ":-" + old + "/+" + newValue);
        }
    }

    /**
     * Both null counts as equal and one null as unequal. Set conversion also ignores duplicates,
     * so [a, a, b] equals [b, a].
     */
    private static boolean installedPackagesEqual(Device oldDevice, Device newDevice) {
        if (oldDevice.getInstalledPackageNames() == null && newDevice.getInstalledPackageNames() == null){
            return true;
        } else if (oldDevice.getInstalledPackageNames() == null || newDevice.getInstalledPackageNames() == null){
            return false;
        }

        // Order-independent comparison
        final Set<String> oldSet = new HashSet<>();
        oldSet.addAll(oldDevice.getInstalledPackageNames());
        final Set<String> newSet = new HashSet<>();
        newSet.addAll(newDevice.getInstalledPackageNames());

        return oldSet.equals(newSet);
    }
}
