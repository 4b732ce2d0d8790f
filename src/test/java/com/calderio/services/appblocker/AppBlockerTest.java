package com.calderio.services.appblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.activities.LockTaskActivity;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.db.AppSessionProvider;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.killer.BackgroundProcessService;
import com.calderio.settings.AbstractScreenTimeDeviceAdminReceiver;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Device-owner app blocking, the bedtime lock screen, the parent's pause and the task-killer
 * suppression, on the system clock (the time server is pointed at a host that does not answer).
 */
@RunWith(RobolectricTestRunner.class)
public class AppBlockerTest {
  private static final String GAME = "com.example.game";
  private static final String CHAT = "com.example.chat";
  private static final long MINUTE = 60_000L;

  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
  private final DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
  private final ComponentName admin = AbstractScreenTimeDeviceAdminReceiver.getComponentName(app);

  @Before
  public void setUp() {
    prefs.edit().putString(app.getString(R.string.settings_ntp_host_key), "127.0.0.1").commit();
    installLauncherApp(GAME);
    installLauncherApp(CHAT);
    AndroidSystemProvider.get(app).getTopLevelAppPackageNames(true);
  }

  @Test
  public void hidesAnAppOverItsLimitAndDuringBedtimeAndUnhidesItAfter() {
    deviceOwner();
    // No app is known to be in the foreground.
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
    // The provider is registered before the insert, so the session is stored in it.
    Robolectric.setupContentProvider(AppSessionProvider.class, AppSessionProvider.AUTHORITY);
    long today = DateTime.now().withTimeAtStartOfDay().getMillis();
    ContentValues session = new ContentValues();
    session.put(AppSessionProvider.APP_NAME, GAME);
    session.put(AppSessionProvider.START_TIME, today);
    // This is a two-minute session today, checked against a one-minute limit below.
    session.put(AppSessionProvider.END_TIME, today + 2 * MINUTE);
    app.getContentResolver().insert(AppSessionProvider.CONTENT_URI, session);
    // Weekday and weekend limits are both set, so the result holds on any day. CHAT is listed for
    // bedtime, but bedtime stays off for now, so only the game is hidden.
    prefs.edit().putBoolean(key(R.string.settings_app_limit_enabled_key), true)
        .putBoolean(key(R.string.settings_app_limit_individual_key_prefix) + GAME, true)
        .putString(key(R.string.settings_app_limit_duration_key), "0:01")
        .putString(key(R.string.settings_app_limit_duration_weekend_key), "0:01")
        .putBoolean(key(R.string.settings_bedtime_curfew_individual_key_prefix) + CHAT, true)
        .commit();

    check();
    assertTrue(dpm.isApplicationHidden(admin, GAME));
    assertFalse(dpm.isApplicationHidden(admin, CHAT));

    // A higher limit unhides the game; a bedtime around now hides the chat app until its end.
    DateTime bedtimeEnd = DateTime.now().plusHours(1);
    // "5:00" is far above the two minutes used. The bedtime runs from an hour ago to an hour
    // ahead, so CHAT is inside it.
    prefs.edit().putString(key(R.string.settings_app_limit_duration_key), "5:00")
        .putString(key(R.string.settings_app_limit_duration_weekend_key), "5:00")
        .putBoolean(key(R.string.settings_bedtime_curfew_enabled_key), true)
        .putString(key(R.string.settings_bedtime_curfew_start_time_key), hhmm(DateTime.now().minusHours(1)))
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), hhmm(bedtimeEnd))
        .commit();
    check();
    assertFalse(dpm.isApplicationHidden(admin, GAME));
    assertTrue(dpm.isApplicationHidden(admin, CHAT));

    // Nothing changes now, so the next check is set for just after the bedtime's end.
    check();
    // hhmm drops the seconds, so the bedtime ends at the start of its minute and the alarm is set
    // 3 s later: an end of 21:37:45 is stored as "21:37", giving an alarm at 21:37:03.
    DateTime end = bedtimeEnd.withSecondOfMinute(0).withMillisOfSecond(0);
    assertTrue(alarmAt(end.plusSeconds(3)));

    DateTime nextBedtime = DateTime.now().plusHours(2);
    // Moving the bedtime two hours ahead puts now outside it, so CHAT is shown again.
    prefs.edit().putString(key(R.string.settings_bedtime_curfew_start_time_key), hhmm(nextBedtime))
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), hhmm(DateTime.now().plusHours(3)))
        .commit();
    check();
    assertFalse(dpm.isApplicationHidden(admin, CHAT));
    // Then the next check is just after the next bedtime starts.
    check();
    // The same rounding applies: the start minute plus 3 s.
    assertTrue(alarmAt(nextBedtime.withSecondOfMinute(0).withMillisOfSecond(0).plusSeconds(3)));
  }

  @Test
  public void aPauseLocksTheScreenWithItsCountdownUntilItRunsOut() {
    deviceOwner();
    ScreenControl pause = ScreenControlFactory.getInstance(app);
    pause.start("pause", "Homework first", System.currentTimeMillis(), 10 * MINUTE + 30_000);

    // The lock screen opens 20 s after the pause arrives.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(LockTaskActivity.class.getName(), started.getComponent().getClassName());

    ActivityController<LockTaskActivity> controller = Robolectric.buildActivity(LockTaskActivity.class, started).setup();
    LockTaskActivity activity = controller.get();
    assertEquals("Screen break", text(activity, R.id.lock_task_title));
    // 10 min 30 s less the 20 s wait leaves 10 min 10 s, shown as 10. A minute later, 9 min 10 s
    // shows as 9, so part minutes are dropped.
    assertEquals("Homework first (10 min left)", text(activity, R.id.lock_task_message));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals("Homework first (9 min left)", text(activity, R.id.lock_task_message));
    assertFalse(activity.isFinishing());

    // Once the pause is over, the next poll closes the screen.
    pause.start("pause", "", System.currentTimeMillis() - 2 * MINUTE, MINUTE);
    // Five seconds are enough for the lock screen's next poll.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aPauseStoppedWithinTwentySecondsOpensNoLockScreen() {
    deviceOwner();
    ScreenControl pause = ScreenControlFactory.getInstance(app);
    pause.start("pause", "", System.currentTimeMillis(), 10 * MINUTE);
    // The pause is stopped before the 20 s delay passes, so the delayed opening finds no active
    // pause.
    pause.stop(app);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theDevicePasswordEndsAPauseAndAWrongOneDoesNot() {
    deviceOwner();
    // The stored settings password, "1234", is the one the lock screen accepts.
    prefs.edit().putString(key(R.string.settings_email_key), "parent@example.com")
        .putString(key(R.string.settings_password_key), "1234").commit();
    ScreenControl pause = ScreenControlFactory.getInstance(app);
    pause.start("pause", "", System.currentTimeMillis(), 10 * MINUTE);
    LockTaskActivity activity = Robolectric.buildActivity(LockTaskActivity.class).setup().get();

    activity.findViewById(R.id.lock_task_cancel).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // A wrong password keeps the dialog open and the pause running.
    enterPassword(dialog, "4321");
    assertTrue(dialog.isShowing());
    assertTrue(pause.isActive());
    assertFalse(activity.isFinishing());

    enterPassword(dialog, "1234");
    assertFalse(pause.isActive());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void lightsOutOpensTheLockScreenOnlyInsideTheLockPeriod() {
    DateTime now = DateTime.now();
    // Lights out falls inside the bedtime window, an hour ahead of now.
    prefs.edit().putBoolean(key(R.string.settings_bedtime_curfew_enabled_key), true)
        .putString(key(R.string.settings_bedtime_curfew_start_time_key), hhmm(now.minusHours(1)))
        .putString(key(R.string.settings_bedtime_curfew_end_time_key), hhmm(now.plusHours(2)))
        .putString(key(R.string.settings_bedtime_curfew_lights_out_time_key), hhmm(now.plusHours(1)))
        .commit();
    LightsOutService service = Robolectric.buildService(LightsOutService.class).create().get();

    // Before lights out: no lock screen, and the job runs again just after lights out begins.
    service.handleIntent(new Intent());
    // The bedtime has begun, but before lights out there is no lock screen.
    assertNull(shadowOf(app).getNextStartedActivity());
    DateTime lightsOut = now.plusHours(1).withSecondOfMinute(0).withMillisOfSecond(0);
    // As with the bedtime alarms, the seconds are dropped by hhmm and 3 s are added.
    assertTrue(alarmAt(lightsOut.plusSeconds(3)));

    // Lights out half an hour ago puts now inside the lock period.
    prefs.edit().putString(key(R.string.settings_bedtime_curfew_lights_out_time_key), hhmm(now.minusMinutes(30))).commit();
    service.handleIntent(new Intent());
    assertEquals(LockTaskActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void killsTheBackgroundProcessesOfTheListedTaskKillersOnly() throws InterruptedException {
    // The entry names the killer's package before the '|'; the game is not listed.
    prefs.edit().putBoolean("firstrun", false)
        .putStringSet(key(R.string.features_blocked_system_apps_key), new HashSet<>(Collections.singletonList("com.example.killer|Task Killer")))
        .commit();
    ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.RunningAppProcessInfo killer = new ActivityManager.RunningAppProcessInfo("killer", 1, new String[]{"com.example.killer"});
    ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("game", 2, new String[]{GAME});
    shadowOf(am).setProcesses(Arrays.asList(killer, game));
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // This is 4 GiB total with 1 GiB free.
    memory.totalMem = 4L << 30;
    memory.availMem = 1L << 30;
    shadowOf(am).setMemoryInfo(memory);

    ServiceController<BackgroundProcessService> controller = Robolectric.buildService(BackgroundProcessService.class).create().startCommand(0, 1);
    // The polling runs on the service's own thread.
    for (int i = 0; i < 100 && shadowOf(am).getBackgroundPackage() == null; i++) {
      // The loop waits at most 100 times 20 ms, about 2 s, for the first kill.
      Thread.sleep(20);
    }
    controller.destroy();
    // The game comes after the task killer, so killing it would have been the last kill.
    assertEquals("com.example.killer", shadowOf(am).getBackgroundPackage());
  }

  private static void enterPassword(AlertDialog dialog, String password) {
    // The password field is found by position: the first child of the first child of the custom
    // view. A change to that layout breaks this lookup.
    ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.custom);
    ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).setText(password);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void deviceOwner() {
    shadowOf(dpm).setDeviceOwner(admin);
    shadowOf(dpm).setActiveAdmin(admin);
  }

  /** One check of the blocking service, started as the check alarm starts it. */
  private void check() {
    Intent intent = new Intent(app, AppBlockingService.class).putExtra(AppBlockingService.CHECK, true);
    // Each check runs a full create, start and destroy, as a separate service start does.
    Robolectric.buildService(AppBlockingService.class, intent).create().startCommand(0, 1).destroy();
  }

  private boolean alarmAt(DateTime time) {
    for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
      // The trigger time must match to the millisecond; any scheduled alarm counts.
      if (alarm.getTriggerAtMs() == time.getMillis()) {
        return true;
      }
    }
    return false;
  }

  private void installLauncherApp(String packageName) {
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    // The MAIN/LAUNCHER filter makes the package count as a launcher app.
    pm.addIntentFilterForActivity(main, filter);
  }

  private String key(int resId) {
    return app.getString(resId);
  }

  private static String hhmm(DateTime time) {
    // This gives 24-hour hours and minutes, with the seconds dropped.
    return time.toString("HH:mm");
  }

  private static String text(LockTaskActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
