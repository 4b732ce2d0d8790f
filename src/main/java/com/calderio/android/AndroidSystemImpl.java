package com.calderio.android;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import java.io.ByteArrayOutputStream;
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
public final class AndroidSystemImpl implements AndroidSystem {

    private final PackageManager packageManager;
    private final ActivityManager activityManager;
    private final PowerManager powerManager;
    private final KeyguardManager keyguardManager;
    private final ConnectivityManager connectivityManager;
    static final Set<String> launcherPackages = new CopyOnWriteArraySet<>();
    static final Set<String> homePackages = new CopyOnWriteArraySet<>();

    AndroidSystemImpl(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = context.getPackageManager();
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Fills the cache lazily on the first call after a clear; an empty query result leaves it
     * empty, so it is queried again next time.
     */
    private Set<String> getLauncherPackages() {
        if (launcherPackages.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);
            Set<String> result = new HashSet<>();
            for (ResolveInfo ri : availableActivities) {
                // The app's own packages are excluded, so they never count as launcher packages.
                if (!ri.activityInfo.packageName.startsWith("com.calderio")) {
                    result.add(ri.activityInfo.packageName);
                }
            }
            // Clearing before adding drops entries a concurrent caller may have added, so the set
            // holds just one query's result.
            launcherPackages.clear();
            launcherPackages.addAll(result);
        }
        return launcherPackages;
    }

    @Override
    public final String getTopPackage() {
        // Takes the top running task; getRunningTasks(1) returning an empty list would throw here.
        return getTopTask().topActivity.getPackageName();
    }

    @Override
    public final String getAppLabel(String aPackage) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(aPackage, 0).applicationInfo.loadLabel(packageManager).toString();
    }

    @Override
    public final ActivityManager.RunningTaskInfo getTopTask() {
        return  activityManager.getRunningTasks(1).get(0);
    }

    @Override
    public final Drawable getAppIcon(String aPackage) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(aPackage, 0);
        return packageManager.getApplicationIcon(info.applicationInfo);
    }

    @Override
    public final List<String> getLauncherPackageList() {
        ArrayList<String> result = new ArrayList<>(getLauncherPackages());
        // Sorted copy, so callers get a stable order and cannot change the cache.
        Collections.sort(result);
        return result;
    }

    @Override
    public final byte[] getAppIconPng(String aPackage) throws PackageManager.NameNotFoundException {
        // The cast assumes a bitmap icon; other drawable types throw ClassCastException.
        BitmapDrawable d = (BitmapDrawable) getAppIcon(aPackage);
        Bitmap icon = d.getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    @Override
    public final Intent getLaunchIntent(String s) {
        return packageManager.getLaunchIntentForPackage(s);
    }

    @Override
    public final boolean isScreenOn() {
        return powerManager.isScreenOn();
    }

    @Override
    public final boolean isKeyguardLocked() {
        return keyguardManager.isKeyguardLocked();
    }

    @Override
    public final boolean isLauncherPackage(String aPackage) {
        return getLauncherPackages().contains(aPackage);
    }

    @Override
    public final boolean isNetworkConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public final boolean isHomePackage(String aPackage) {
        // Same lazy fill as the launcher cache, but keeps the app's own packages.
        if (homePackages.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);
            Set<String> result = new HashSet<>();
            for (ResolveInfo ri : availableActivities) {
                result.add(ri.activityInfo.packageName);
            }
            homePackages.clear();
            homePackages.addAll(result);
        }
        return homePackages.contains(aPackage);
    }

    @Override
    public final int getAppVersionCode() {
        try {
            // Looks up this app's own package, so the not-found branch should not be reachable in
            // practice.
            PackageInfo pInfo = packageManager.getPackageInfo("com.calderio", 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    public final String getAppVersionName() {
        try {
            PackageInfo pInfo = packageManager.getPackageInfo("com.calderio", 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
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
            AndroidSystemImpl.homePackages.clear();
        }
    }
}
