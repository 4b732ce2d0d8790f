package com.calderio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKiller;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.settings.AbstractScreenTimeDeviceAdminReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidSystemTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void answersPermissionLevelsAndVersions() throws Exception {
    PackageInfo self = app.getPackageManager().getPackageInfo("com.calderio", 0);
    // The package info is reinstalled with these values so the version getters read 42 and "4.2".
    self.versionCode = 42;
    self.versionName = "4.2";
    shadowOf(app.getPackageManager()).installPackage(self);
    AndroidSystem system = AndroidSystemProvider.get(app);
    AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
    int uid = Process.myUid();

    // MODE_IGNORED alone gives TEMPORARILY_DISABLED. Under MODE_DEFAULT the level follows the
    // manifest grant: DISABLED without it, ENABLED with it.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, "com.calderio", AppOpsManager.MODE_IGNORED);
    assertEquals(AndroidSystem.PermissionLevel.TEMPORARILY_DISABLED, system.getDrawOverlaysPermissionLevel());
    // MODE_DEFAULT falls back to the manifest permission.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, "com.calderio", AppOpsManager.MODE_DEFAULT);
    assertEquals(AndroidSystem.PermissionLevel.DISABLED, system.getDrawOverlaysPermissionLevel());
    shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
    assertEquals(AndroidSystem.PermissionLevel.ENABLED, system.getDrawOverlaysPermissionLevel());

    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.calderio", AppOpsManager.MODE_ALLOWED);
    assertTrue(system.isUsageStatsEnabled());
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.calderio", AppOpsManager.MODE_IGNORED);
    assertFalse(system.isUsageStatsEnabled());

    assertEquals(42, system.getCurrentVersion());
    assertEquals("4.2", system.getCurrentVersionString());
    // The SDK level the test runs under. isSdkAtLeast is inclusive: true for 35, false for 36.
    assertEquals(35, system.getSdkVersion());
    assertTrue(system.isSdkAtLeast(35));
    assertFalse(system.isSdkAtLeast(36));
  }

  @Test
  public void listsLauncherAppsButNotItselfUntilAPackageIsAdded() {
    AndroidSystem system = AndroidSystemProvider.get(app);
    installLauncherApp("com.example.game");
    // The package broadcast is what makes the new app show up; the app's own package stays out of
    // the list.
    packageAdded("com.example.game");
    List<String> apps = system.getTopLevelAppPackageNames(false);
    assertTrue(apps.contains("com.example.game"));
    assertFalse(apps.contains("com.calderio"));

    // The list is cached until the next package broadcast.
    installLauncherApp("com.example.chat");
    assertFalse(system.getTopLevelAppPackageNames(false).contains("com.example.chat"));
    packageAdded("com.example.chat");
    // Returned sorted by package name: "chat" before "game".
    assertEquals(Arrays.asList("com.example.chat", "com.example.game"), system.getTopLevelAppPackageNames(false));
  }

  @Test
  public void locksTaskPackagesOnlyAsDeviceOwner() {
    AndroidSystem system = AndroidSystemProvider.get(app);
    DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
    ComponentName admin = AbstractScreenTimeDeviceAdminReceiver.getComponentName(app);

    // Without device ownership this call leaves lock task off for the package.
    system.setupDeviceOwner();
    assertFalse(dpm.isLockTaskPermitted("com.calderio"));

    shadowOf(dpm).setDeviceOwner(admin);
    system.setupDeviceOwner();
    assertTrue(system.isDeviceOwner());
    assertTrue(dpm.isLockTaskPermitted("com.calderio"));
  }

  @Test
  public void foregroundAppIsTheLastMovedToTheForeground() {
    ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    // No running processes are reported, leaving usage events as the source; getStatus then reads
    // "Events".
    shadowOf(am).setProcesses(Collections.emptyList());
    UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
    long now = System.currentTimeMillis();
    shadowOf(usm).addEvent("com.example.game", now - 3000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    shadowOf(usm).addEvent("com.example.chat", now - 2000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    // The game went to the background at the moment the chat came forward, so the chat is the
    // foreground app.
    shadowOf(usm).addEvent("com.example.game", now - 2000, UsageEvents.Event.MOVE_TO_BACKGROUND);

    ProcessKiller killer = ProcessKillerProvider.getInstance(app);
    // The window is wide, since the clock runs while the test does.
    AppEvent foreground = killer.getForegroundTask(60_000);

    assertEquals("com.example.chat", foreground.getPackageName());
    assertEquals("Events", killer.getStatus());
    // The game is one place behind the chat in the recent tasks.
    assertEquals("com.example.game", killer.getRecentTasks(60_000).get(1).getPackageName());
  }

  private void installLauncherApp(String packageName) {
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, filter);
  }

  private void packageAdded(String packageName) {
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    // Idling the main looper lets the receivers handle the broadcast before the next query.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
