package com.calderio.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;

import com.calderio.android.runningapps.finders.RunningAppFinder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's view of the device and of Android: permissions, device admin and owner, versions,
 * installed apps, screen and network state.
 */
public interface AndroidSystem {

  /** Packages that device-owner app blocking never hides: this app and what the device needs to run. */
  Set<String> ignoredPackageNames = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
      "com.calderio",
      "android",
      "com.android.systemui",
      "com.android.settings",
      "com.android.phone",
      "com.android.dialer",
      "com.android.server.telecom",
      "com.android.packageinstaller",
      "com.google.android.packageinstaller",
      "com.google.android.gms",
      "com.google.android.gsf")));

  enum PermissionLevel { ENABLED, TEMPORARILY_DISABLED, DISABLED }

  long elapsedRealtime();

  ActivityManager getActivityManager();

  byte[] getAppIconByteArray(String packageName) throws PackageManager.NameNotFoundException, IOException;

  Drawable getAppIconForPackageName(String packageName) throws PackageManager.NameNotFoundException;

  String getAppNameForPackage(String packageName) throws PackageManager.NameNotFoundException;

  Context getContext();

  int getCurrentVersion();

  String getCurrentVersionString();

  PermissionLevel getDrawOverlaysPermissionLevel();

  Intent getLaunchIntentForPackagename(String packageName);

  String getMemoryInfo();

  List<RunningAppFinder> getRunningAppFinders();

  int getScreentimeVersionCode();

  int getSdkVersion();

  /** The packages that have a launcher activity, hidden ones included. */
  List<String> getTopLevelAppPackageNames(boolean refresh);

  boolean hasHuaweiBootStart();

  boolean hasHuaweiProtectedApps();

  boolean hasSupportForPIP();

  boolean isAccessibilityServiceEnabled();

  boolean isAutoTimeEnabled();

  boolean isConfigured();

  boolean isDeviceAdmin();

  boolean isDeviceOwner();

  boolean isHuaweiProtectedApp();

  boolean isKeyguardLocked();

  boolean isLauncherApp(String packageName);

  boolean isLocationPermissionEnabled();

  boolean isLocationServiceEnabled();

  boolean isLocationSubscribed(Resources resources);

  boolean isMonitorSubscribed(Resources resources);

  boolean isNetworkConnected();

  boolean isScreenOn();

  boolean isScreenTimeInForeground(long executionTimestamp);

  boolean isSdkAtLeast(int sdk);

  boolean isSdkNewerThan(int sdk);

  boolean isSdkOlderThan(int sdk);

  boolean isStoragePermissionEnabled();

  boolean isTextMessagePermissionEnabled();

  boolean isUnknownSourcesAllowed();

  boolean isUsageStatsEnabled();

  boolean isUsageStatsSupported(boolean useCached);

  PowerManager.WakeLock newWakeLock();

  Set<UsageStats> queryUsageStats(long begin, long end);

  void removeActiveAdmin();

  /** Applies the device-owner policies that the app relies on. */
  void setupDeviceOwner();

  void startLockTask(Activity activity);

  void stopLockTask(Activity activity);

  void uninstall(Activity activity);

  boolean usesGoogleServices();
}
