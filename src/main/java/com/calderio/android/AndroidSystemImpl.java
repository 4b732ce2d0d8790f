package com.calderio.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shared package-list caches live in static sets so every instance reuses them until
 * PackageAddedReceiver clears them.
 */
final class AndroidSystemImpl extends BaseAndroidSystem {

    static final Set<String> launcherPackages = new CopyOnWriteArraySet<>();

    AndroidSystemImpl(Context context) {
        super(context);
        // Since Android 8 package broadcasts reach only receivers registered at run time, not
        // those declared in the manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(new PackageAddedReceiver(), filter);
    }

    /**
     * Fills the cache lazily on the first call after a clear; an empty query result leaves it
     * empty, so it is queried again next time.
     */
    private Set<String> getLauncherPackages() {
        if (launcherPackages.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Apps hidden through DevicePolicyManager.setApplicationHidden count as uninstalled;
            // they are listed too, so that they can be unhidden again.
            List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            Set<String> result = new HashSet<>();
            for (ResolveInfo resolveInfo : availableActivities) {
                // The app's own packages are excluded, so they never count as launcher packages.
                if (!resolveInfo.activityInfo.packageName.startsWith("com.calderio")) {
                    result.add(resolveInfo.activityInfo.packageName);
                }
            }
            // Dropping what the query lacks before adding drops entries a concurrent caller may
            // have added, so the set holds just one query's result, and a concurrent reader never
            // finds it empty in between.
            launcherPackages.retainAll(result);
            launcherPackages.addAll(result);
        }
        return launcherPackages;
    }

    @Override
    public final String getAppNameForPackage(String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(packageManager).toString();
    }

    @Override
    public final Drawable getAppIconForPackageName(String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(packageName, 0);
        return resizeAppIcon(packageManager.getApplicationIcon(info.applicationInfo));
    }

    @Override
    public final List<String> getTopLevelAppPackageNames(boolean refresh) {
        if (refresh) {
            launcherPackages.clear();
        }
        ArrayList<String> result = new ArrayList<>(getLauncherPackages());
        // Sorted copy, so callers get a stable order and cannot change the cache.
        Collections.sort(result);
        return result;
    }

    /**
     * Lets this app pin its own screens (lock task mode), which only the device owner may allow.
     */
    @Override
    public void setupDeviceOwner() {
        if (isDeviceOwner()) {
            policyManager.setLockTaskPackages(deviceAdminComponentName, new String[]{getContext().getPackageName()});
        }
    }

    @Override
    public void startLockTask(Activity activity) {
        if (isDeviceOwner()) {
            activity.startLockTask();
        }
    }

    @Override
    public void stopLockTask(Activity activity) {
        if (isDeviceOwner()) {
            activity.stopLockTask();
        }
    }

    /**
     * Clears both caches so the next lookup re-queries the package manager with the new package.
     */
    public static class PackageAddedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clear cached package lists
            AndroidSystemImpl.launcherPackages.clear();
            BaseAndroidSystem.LAUNCHER_PACKAGES.clear();
        }
    }
}
