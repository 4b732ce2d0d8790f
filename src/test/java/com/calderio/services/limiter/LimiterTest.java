package com.calderio.services.limiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.calderio.R;
import com.calderio.StartAppTest;
import com.calderio.activities.AvailableAppsActivity;
import com.calderio.android.event.AppEvent;
import com.calderio.db.AppSessionProvider;
import com.calderio.domain.time.ClockFactory;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.account.PasswordReminderService;
import com.calderio.services.limiter.activities.BlockedAppActivity;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.handlers.AccessibilityServiceChecker;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The limiter as the app builds it: SessionLimiterService runs LimitHandlerFactory's chain on the
 * settings made here. The app clock (domain.time) is instrumented, so SystemClock sets its time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.calderio.domain.time")
public class LimiterTest {
  static final String GAME = "com.example.game";
  static final String OTHER = "com.example.other";

  private Application context;
  private SharedPreferences prefs;
  private ServiceController<SessionLimiterService> controller;
  private SessionLimiterService service;
  private AppSessionProvider sessions;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // No time server: the app clock stays on the time set below.
    prefs.edit().putString(key(R.string.settings_ntp_host_key), "127.0.0.1").commit();
    installLauncherApp(GAME);
    installLauncherApp(OTHER);
    // The settings screen of usage access, which a device without the access offers.
    ComponentName usageAccess = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(usageAccess);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(usageAccess,
        new IntentFilter(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
    // Usage access is granted by default; the permission test revokes it.
    setUsageAccess(AppOpsManager.MODE_ALLOWED);
    // Every test starts on Monday 10 June 2024 at midnight unless it moves the clock.
    at(10, 0, 0);
    // No pause is active when a test begins.
    ScreenControlFactory.getInstance(context).stop(context);
    resetOverlay();
    // The service is built only after the clock and settings above are in place.
    controller = Robolectric.buildService(SessionLimiterService.class).create();
    service = controller.get();
  }

  @After
  public void tearDown() {
    controller.destroy();
    // Only tests that stored sessions have a provider to shut down.
    if (sessions != null) {
      sessions.shutdown();
    }
  }

  /** The overlay is one per process: each test gets its own, on its own application. */
  static void resetOverlay() {
    try {
      Field instance = BlockedAppOverlayProvider.class.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      // If the field is renamed, every test fails here at setup.
      throw new AssertionError(e);
    }
  }

  static void installLauncherApp(String pkg) {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    // The label is the package name, so the allowed apps list shows each app as its package name.
    info.applicationInfo.nonLocalizedLabel = pkg;
    pm.installPackage(info);
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, filter);
  }

  static void setUsageAccess(int mode) {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
  }

  /** The package the device reports in the foreground (a foreground process of it). */
  static void setForeground(String pkg) {
    // This list replaces every other process, so only pkg is in the foreground.
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1000, new String[] {pkg});
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
        .setProcesses(Collections.singletonList(process));
  }

  /** Inserts a session of today (the provider counts on the device's own day). */
  private void useToday(String pkg, long fromMinute, long toMinute) {
    // Each call registers the provider again.
    sessions = Robolectric.setupContentProvider(AppSessionProvider.class, AppSessionProvider.AUTHORITY);
    long today = LocalDate.now().toDateTimeAtStartOfDay().getMillis();
    ContentValues session = new ContentValues();
    session.put(AppSessionProvider.APP_NAME, pkg);
    // Offsets are minutes from today's midnight: (60, 180) is 01:00 to 03:00, which is 120 minutes
    // of use.
    session.put(AppSessionProvider.START_TIME, today + fromMinute * 60000L);
    session.put(AppSessionProvider.END_TIME, today + toMinute * 60000L);
    context.getContentResolver().insert(AppSessionProvider.CONTENT_URI, session);
  }

  private void setDailyLimit(String duration) {
    // Weekday and weekend durations are both set, so the limit holds on any day. Only GAME is
    // limited, and "1:00" is 60 minutes.
    prefs.edit().putBoolean(key(R.string.settings_app_limit_enabled_key), true)
        .putBoolean(key(R.string.settings_app_limit_individual_key_prefix) + GAME, true)
        .putString(key(R.string.settings_app_limit_duration_key), duration)
        .putString(key(R.string.settings_app_limit_duration_weekend_key), duration).commit();
  }

  /** Sets the app clock to 2024-06-<day> hour:minute; the 10th is a Monday, the 15th a Saturday. */
  static void at(int day, int hour, int minute) {
    at(day, hour, minute, 0);
  }

  static void at(int day, int hour, int minute, int second) {
    // The time is taken in the local time zone. The assertion fails the test if the clock does not
    // accept the time.
    assertTrue(SystemClock.setCurrentTimeMillis(new DateTime(2024, 6, day, hour, minute, second).getMillis()));
  }

  private String key(int resId) {
    return context.getString(resId);
  }

  /** The block type of one check of the package in the foreground, or null when it may be used. */
  private BlockedAppCustomization check(String pkg) {
    // The activity name matches the Main activity that installLauncherApp registers.
    BaseLimiterException e = service.check(new AppEvent(pkg, pkg + ".Main", System.currentTimeMillis()));
    return e == null ? null : e.getBlockType();
  }

  @Test
  public void dailyLimitBlocksOnlyTheLimitedAppsOverIt() {
    // 120 minutes have been used, which is over "1:00" and under "3:00".
    useToday(GAME, 60, 180);
    setDailyLimit("1:00");
    assertEquals(BlockedAppCustomization.DAILY_LIMIT, check(GAME));
    assertNull(check(OTHER));
    setDailyLimit("3:00");
    assertNull(check(GAME));
  }

  @Test
  public void approachingLimitWarningOnlyWithinFiveMinutesOfTheLimit() throws Exception {
    prefs.edit().putBoolean(key(R.string.settings_app_limit_warning_key), true).commit();
    useToday(GAME, 60, 180);
    setForeground(GAME);
    // 126 minutes less the 120 used leaves 6, which is outside the five-minute window, so there is
    // no toast.
    setDailyLimit("2:06");
    new ApproachingLimitNotifier().onReceive(context, new Intent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ShadowToast.shownToastCount());

    // 124 minutes leaves 4, which is inside the window.
    setDailyLimit("2:04");
    new ApproachingLimitNotifier().onReceive(context, new Intent());
    // The first of its three toasts comes from a background thread.
    for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
      // The loop waits at most 100 times 20 ms, idling the main looper each time so a posted toast
      // is shown.
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(context.getString(R.string.threshold_notification), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void blockedAppAndThePausesOfTheLimiter() throws Exception {
    at(10, 12, 0);
    prefs.edit().putBoolean(key(R.string.settings_blocked_apps_enabled_key), true)
        .putBoolean(key(R.string.settings_blocked_apps_individual_key_prefix) + GAME, true).commit();
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));
    assertNull(check(OTHER));
    // The allowed apps screen lists the other app only.
    AvailableAppsActivity available = Robolectric.buildActivity(AvailableAppsActivity.class).setup().get();
    // The list fills in the background, so the test waits for its first item.
    StartAppTest.waitFor(() -> available.getListAdapter().getCount() > 0);
    // GAME is blocked, so OTHER is the only app offered.
    assertEquals(1, available.getListAdapter().getCount());
    assertEquals(OTHER, available.getListAdapter().getItem(0).toString());
    // The service checks the device's foreground app while the screen is on.
    setForeground(GAME);
    assertEquals(BlockedAppCustomization.BLOCKED_APP, service.checkForegroundApp().getBlockType());
    // With the screen off, the foreground check returns no block.
    shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(false);
    assertNull(service.checkForegroundApp());

    // The pause lets GAME through at 12:00 and has run out by 12:04.
    SessionLimiterService.pauseLimits(180, context);
    assertNull(check(GAME));
    at(10, 12, 4);
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));

    // TaskActivity's temporary unblock of one package, for five minutes.
    controller.withIntent(new Intent().putExtra("temp-unblock", GAME)).startCommand(0, 1).destroy();
    assertNull(check(GAME));
    // The app was unblocked from 12:04, so by 12:09 its five minutes are up.
    at(10, 12, 9);
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));
  }

  @Test
  public void bedtimeBlocksItsAppsAndEverythingFromLightsOut() {
    prefs.edit().putBoolean(key(R.string.settings_bedtime_curfew_enabled_key), true)
        .putString(key(R.string.settings_bedtime_curfew_start_time_key), "21:00")
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), "07:00")
        .putString(key(R.string.settings_bedtime_curfew_lights_out_time_key), "22:00")
        .putBoolean(key(R.string.settings_bedtime_curfew_individual_key_prefix) + GAME, true).commit();

    // The bedtime crosses midnight, running 21:00 to 07:00. Its start minute is inside it; the
    // minute before is not.
    at(10, 20, 59);
    assertNull(check(GAME));
    at(10, 21, 0);
    assertEquals(BlockedAppCustomization.BEDTIME, check(GAME));
    assertNull(check(OTHER));
    // From lights out every app is blocked except this app itself.
    at(10, 22, 0);
    assertEquals(BlockedAppCustomization.LIGHTS_OUT, check(OTHER));
    assertNull(check(context.getPackageName()));
    // The end minute, 07:00 the next morning, is already outside the bedtime.
    at(11, 7, 0);
    assertNull(check(GAME));
    assertNull(check(OTHER));
  }

  @Test
  public void schoolCurfewOnSchoolDaysOnly() {
    prefs.edit().putBoolean(key(R.string.settings_school_curfew_enabled_key), true)
        .putString(key(R.string.settings_school_curfew_start_time_key), "08:00")
        .putString(key(R.string.settings_school_curfew_end_time_key), "15:00")
        .putBoolean(key(R.string.settings_school_curfew_individual_key_prefix) + GAME, true).commit();

    at(10, 7, 59);
    assertNull(check(GAME));
    // The start minute is inside the curfew.
    at(10, 8, 0);
    assertEquals(BlockedAppCustomization.SCHOOL_TIME, check(GAME));
    assertNull(check(OTHER));
    // The end minute, 15:00, is outside it.
    at(10, 15, 0);
    assertNull(check(GAME));
    // The 15th is a Saturday, so the school curfew does not apply.
    at(15, 10, 0);
    assertNull(check(GAME));
  }

  @Test
  public void scheduleBlocksItsAppsOnItsDays() {
    // Schedule settings are keyed "s1" plus the setting key; GAME + "s1" marks the game as part of
    // the schedule.
    prefs.edit().putStringSet(key(R.string.settings_schedule_id_key), Collections.singleton("s1"))
        .putBoolean("s1" + key(R.string.settings_schedule_enabled_key), true)
        .putString("s1" + key(R.string.settings_schedule_name_key), "Homework")
        .putString("s1" + key(R.string.settings_schedule_start_time_key), "16:00")
        .putString("s1" + key(R.string.settings_schedule_end_time_key), "18:00")
        .putStringSet("s1" + key(R.string.settings_schedule_days_key), new HashSet<>(Arrays.asList("1", "2")))
        .putBoolean(GAME + "s1", true).commit();

    at(10, 15, 59);
    assertNull(check(GAME));
    at(10, 16, 0);
    assertEquals(BlockedAppCustomization.SCHEDULE_TIME, check(GAME));
    assertNull(check(OTHER));
    // The end minute, 18:00, is outside the schedule.
    at(10, 18, 0);
    assertNull(check(GAME));
    // Wednesday the 12th is not among the schedule's days; Monday the 10th and the 17th are.
    at(12, 17, 0);
    assertNull(check(GAME));
    // Without a stored name it still blocks, the next Monday.
    prefs.edit().remove("s1" + key(R.string.settings_schedule_name_key)).commit();
    at(17, 17, 0);
    assertEquals(BlockedAppCustomization.SCHEDULE_TIME, check(GAME));
  }

  @Test
  public void parentsPauseBlocksAllButExemptAppsAndEndsTheChain() {
    at(10, 12, 0);
    prefs.edit().putBoolean(key(R.string.settings_school_curfew_enabled_key), true)
        .putString(key(R.string.settings_school_curfew_start_time_key), "08:00")
        .putString(key(R.string.settings_school_curfew_end_time_key), "15:00")
        .putBoolean(key(R.string.settings_school_curfew_individual_key_prefix) + GAME, true).commit();
    // 600000 ms is ten minutes, so the pause runs from 12:00 to 12:10.
    ScreenControlFactory.getInstance(context).start("pause", "Dinner",
        ClockFactory.getInstance(context).nowMillis(), 600000L);

    // A pause that has just started does not block yet.
    assertNull(check(OTHER));
    at(10, 12, 0, 5);
    assertEquals(BlockedAppCustomization.PAUSE, check(OTHER));
    // GAME gets PAUSE, not SCHOOL_TIME, although Monday 12:00 is inside the curfew, because the
    // pause ends the chain first.
    assertEquals(BlockedAppCustomization.PAUSE, check(GAME));
    // This app itself is exempt from the pause.
    assertNull(check(context.getPackageName()));
    // At 12:10 the pause is over, and the school curfew applies again, to GAME only.
    at(10, 12, 10);
    assertNull(check(OTHER));
    assertEquals(BlockedAppCustomization.SCHOOL_TIME, check(GAME));
  }

  @Test
  public void missingPermissionsBlockWithTheirType() {
    // Without usage access every app is blocked, whatever its own settings.
    setUsageAccess(AppOpsManager.MODE_IGNORED);
    assertEquals(BlockedAppCustomization.APP_USAGE_PERMISSION, check(OTHER));
    setUsageAccess(AppOpsManager.MODE_ALLOWED);
    assertNull(check(OTHER));

    // Photo monitoring needs READ_EXTERNAL_STORAGE; until it is granted, every app is blocked.
    prefs.edit().putBoolean(key(R.string.account_monitor_enabled), true)
        .putBoolean(key(R.string.settings_monitor_photo_enabled), true).commit();
    assertEquals(BlockedAppCustomization.STORAGE_PERMISSION, check(OTHER));
    shadowOf(context).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    assertNull(check(OTHER));

    // Once the accessibility service has run, it must keep running.
    AccessibilityServiceChecker.setServiceExpected(context, true);
    assertEquals(BlockedAppCustomization.ACCESSIBILITY_SERVICE, check(OTHER));
  }

  /** The ids of the overlay's optional parts that are visible. */
  private static Set<String> visibleOptions(View overlay) {
    // Every id must exist in the view passed in, or findViewById gives null.
    int[] ids = {R.id.overlay_totals, R.id.overlay_tasks, R.id.overlay_blocked_list,
        R.id.overlay_install_update, R.id.overlay_usage_stats, R.id.app_permission,
        R.id.overlay_protected_apps, R.id.overlay_blocked_settings, R.id.overlay_unblock};
    // The entry names are sorted, so the set compares equal to ids(...).
    Set<String> visible = new TreeSet<>();
    for (int id : ids) {
      if (overlay.findViewById(id).getVisibility() == View.VISIBLE) {
        visible.add(overlay.getResources().getResourceEntryName(id));
      }
    }
    return visible;
  }

  private Set<String> bind(BlockedAppCustomization type) {
    View view = View.inflate(context, R.layout.overlay, null);
    Bundle data = new Bundle();
    data.putString("message", "blocked");
    // These are the same keys as the "MsgData" bundle of the block screen: message, block type by
    // enum name, and package.
    data.putString("blockType", type.name());
    data.putString("packageName", GAME);
    BlockedAppOverlayProvider.getInstance(context).bindOverlayView(view, context, data);
    return visibleOptions(view);
  }

  private static <T extends View> T find(View root, Class<T> type) {
    // The search is depth first, with children in order; the first match wins, and null means none
    // was found.
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void enterPassword(AlertDialog dialog, String password) {
    // The first EditText anywhere in the dialog is used, whatever its position.
    find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void overlayShowsTheButtonsOfTheBlockTypeAndUnblocksWithThePassword() {
    at(10, 12, 0);
    // The overlay may be drawn over other apps only with this app op allowed.
    shadowOf((AppOpsManager) context.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName(),
            AppOpsManager.MODE_ALLOWED);
    prefs.edit().putBoolean(key(R.string.settings_blocked_apps_enabled_key), true)
        .putBoolean(key(R.string.settings_blocked_apps_individual_key_prefix) + GAME, true)
        .putString(key(R.string.settings_password_key), "1234").commit();

    // The limiter posts the block to the overlay, which adds its window.
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    // There is exactly one window, the overlay.
    assertEquals(1, windows.getViews().size());
    View overlay = windows.getViews().get(0);
    assertEquals(new TreeSet<>(Arrays.asList("overlay_blocked_list", "overlay_blocked_settings", "overlay_unblock")),
        visibleOptions(overlay));

    // The parent's password, asked in a dialog over other apps, unblocks for three minutes.
    overlay.findViewById(R.id.overlay_unblock).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The password dialog is itself a window over other apps.
    assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);
    enterPassword(dialog, "1234");
    assertFalse(dialog.isShowing());
    // The right password also removes the overlay's window.
    assertTrue(windows.getViews().isEmpty());
    assertNull(check(GAME));
    // Three minutes have passed by 12:04, so GAME is blocked again.
    at(10, 12, 4);
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));
  }

  private static Set<String> ids(String... names) {
    return new TreeSet<>(Arrays.asList(names));
  }

  @Test
  public void overlayButtonsOfEachBlockType() {
    // With settings_rc_enabled_switch_key on, DAILY_LIMIT also shows the tasks button.
    prefs.edit().putBoolean(key(R.string.settings_rc_enabled_switch_key), true).commit();
    assertEquals(ids("overlay_totals", "overlay_tasks", "overlay_blocked_list", "overlay_blocked_settings",
        "overlay_unblock"), bind(BlockedAppCustomization.DAILY_LIMIT));
    // Without the parent's tasks the overlay shows DAILY_LIMIT_NO_TASKS.
    prefs.edit().putBoolean(key(R.string.settings_rc_enabled_switch_key), false).commit();
    assertEquals(ids("overlay_totals", "overlay_blocked_list", "overlay_blocked_settings", "overlay_unblock"),
        bind(BlockedAppCustomization.DAILY_LIMIT));
    assertEquals(ids("overlay_usage_stats", "overlay_unblock"), bind(BlockedAppCustomization.APP_USAGE_PERMISSION));
    assertEquals(ids("overlay_install_update", "overlay_unblock"), bind(BlockedAppCustomization.APP_UPDATE));
    assertEquals(ids("overlay_protected_apps", "overlay_unblock"), bind(BlockedAppCustomization.PROTECTED_APPS));
    // MULTI_WINDOW shows none of the optional parts.
    assertEquals(ids(), bind(BlockedAppCustomization.MULTI_WINDOW));
  }

  @Test
  public void blockScreenRefusesAWrongPasswordAndPausesOnTheRightOne() {
    prefs.edit().putBoolean(key(R.string.settings_blocked_apps_enabled_key), true)
        .putBoolean(key(R.string.settings_blocked_apps_individual_key_prefix) + GAME, true)
        .putString(key(R.string.settings_password_key), "1234").commit();
    Bundle data = new Bundle();
    data.putString("message", "blocked");
    data.putString("blockType", BlockedAppCustomization.BLOCKED_APP.name());
    data.putString("packageName", GAME);
    BlockedAppActivity activity = Robolectric.buildActivity(BlockedAppActivity.class,
        new Intent(context, BlockedAppActivity.class).putExtra("MsgData", data)).setup().get();

    activity.findViewById(R.id.overlay_unblock).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // A wrong password leaves the dialog open, shows the invalid-password text once, and keeps
    // GAME blocked.
    enterPassword(dialog, "4321");
    assertTrue(dialog.isShowing());
    assertFalse(activity.isFinishing());
    ArrayList<View> message = new ArrayList<>();
    dialog.getWindow().getDecorView().findViewsWithText(message,
        context.getString(R.string.settings_password_dialog_invalid), View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, message.size());
    assertEquals(BlockedAppCustomization.BLOCKED_APP, check(GAME));
    // "Forgot password?" has PasswordReminderService e-mail it to the parent.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The reminder is a pending job for PasswordReminderService, and the dialog stays open.
    JobInfo reminder = shadowOf(context.getSystemService(JobScheduler.class)).getPendingJob(2053);
    assertEquals(PasswordReminderService.class.getName(), reminder.getService().getClassName());
    assertTrue(dialog.isShowing());

    enterPassword(dialog, "1234");
    assertTrue(activity.isFinishing());
    assertNull(check(GAME));
    // The unblocked app is started again (after the home screen, where the limiter sent the user).
    Intent started = null;
    // This reads up to the last started activity, which is the unblocked app.
    for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
      started = next;
    }
    // If nothing was started, started is null and the assertion fails.
    assertEquals(GAME, started.getPackage());
  }
}
