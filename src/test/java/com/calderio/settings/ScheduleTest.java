package com.calderio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.view.Menu;
import android.widget.TimePicker;

import com.calderio.R;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.domain.blockstatus.BlockStatusManagerFactory;
import com.calderio.domain.time.ClockFactory;
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.handlers.ScheduleLimitHandler;
import com.calderio.services.sync.AccountSyncService;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.google.api.client.json.GenericJson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  private static final String APP = "com.example.game";

  private Context context;
  private SharedPreferences prefs;
  private StandInAccount account;
  private String id;
  private EditScheduleFragment editor;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    account = new StandInAccount(context).activate();
    // Makes the app show up among the schedule's apps, which the first test waits for.
    StandInAccount.installLaunchable(context, new ComponentName(APP, APP + ".Main"));
  }

  @After
  public void tearDown() {
    account.backend.stop();
  }

  /** Adds a schedule on the list screen and opens it: editor and id are the new one's. */
  private void addSchedule() {
    ScheduleBlockerActivity list = Robolectric.buildActivity(ScheduleBlockerActivity.class).setup().get();
    PreferenceCategory schedules = (PreferenceCategory) fragment(list).findPreference("schedule_list");
    // The last entry of the category adds a schedule; the existing schedules come before it.
    Preference add = schedules.getPreference(schedules.getPreferenceCount() - 1);
    add.getOnPreferenceClickListener().onPreferenceClick(add);
    // Built from the intent the add click started, so the arguments carry the new schedule's id.
    ScheduleBlockerActivity edit = Robolectric.buildActivity(ScheduleBlockerActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    editor = (EditScheduleFragment) fragment(edit);
    id = editor.getArguments().getString("scheduleId");
  }

  /** Opens the edit screen of the schedule id, as its entry in the list does. */
  private ActivityController<ScheduleBlockerActivity> open() {
    ActivityController<ScheduleBlockerActivity> controller = Robolectric.buildActivity(ScheduleBlockerActivity.class,
        new Intent(context, ScheduleBlockerActivity.class).putExtra(ScheduleBlockerActivity.EXTRA_SCHEDULE_ID, id)).setup();
    editor = (EditScheduleFragment) fragment(controller.get());
    return controller;
  }

  private static PreferenceFragment fragment(ScheduleBlockerActivity activity) {
    return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  private Preference pref(int keySuffix) {
    // Every schedule setting is keyed by the schedule id followed by the suffix, so two schedules
    // never share a key.
    return editor.findPreference(id + context.getString(keySuffix));
  }

  /** What the preference does with a value that the user enters: offers it, keeps it if accepted. */
  @SuppressWarnings("unchecked")
  private static boolean enter(Preference preference, Object value) {
    // A refused value is not stored, as with a real preference; the caller sees false.
    if (!preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
      return false;
    }
    if (preference instanceof TwoStatePreference) {
      ((TwoStatePreference) preference).setChecked((Boolean) value);
    } else if (preference instanceof EditTextPreference) {
      ((EditTextPreference) preference).setText((String) value);
    } else {
      ((MultiSelectListPreference) preference).setValues((java.util.Set<String>) value);
    }
    return true;
  }

  /** Picks the time in the preference's dialog and presses OK. */
  private void pick(int keySuffix, int hour, int minute) {
    TimePreference preference = (TimePreference) pref(keySuffix);
    // The dialog view is built and bound by hand; closing with true is OK, which stores the time.
    TimePicker picker = (TimePicker) preference.onCreateDialogView();
    preference.onBindDialogView(picker);
    picker.setHour(hour);
    picker.setMinute(minute);
    preference.onDialogClosed(true);
  }

  private String stored(int keySuffix) {
    // Null when the value was never stored, which the refusal tests check.
    return prefs.getString(id + context.getString(keySuffix), null);
  }

  @Test
  public void aSavedScheduleIsPushedAndEnforced() throws Exception {
    addSchedule();
    enter(pref(R.string.settings_schedule_enabled_key), true);
    enter(pref(R.string.settings_schedule_name_key), "Homework");
    // All seven days with 00:00 to 23:59, so the schedule is in progress on whatever day the test
    // runs.
    enter(pref(R.string.settings_schedule_days_key), new HashSet<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7")));
    pick(R.string.settings_schedule_start_time_key, 0, 0);
    pick(R.string.settings_schedule_end_time_key, 23, 59);
    final PreferenceCategory apps = (PreferenceCategory) pref(R.string.settings_schedule_curfew_apps_cat_key);
    // The app entries appear later, from other threads; each key is the package followed by the
    // schedule id.
    StandInAccount.await(() -> apps.findPreference(APP + id) != null);
    enter(apps.findPreference(APP + id), true);

    // Each change pushes the schedules; only the last push after choosing the app contains it.
    StandInAccount.await(() -> {
      List<GenericJson> pushes = account.backend.received("PUT user/schedules");
      return !pushes.isEmpty() && pushes.get(pushes.size() - 1).toString().contains(APP);
    });
    List<GenericJson> pushes = account.backend.received("PUT user/schedules");
    // The first item is this schedule, the only one of the account.
    Map<?, ?> schedule = (Map<?, ?>) ((List<?>) pushes.get(pushes.size() - 1).get("items")).get(0);
    assertEquals(id, schedule.get("id"));
    assertEquals("Homework", schedule.get("name"));
    assertEquals("00:00", schedule.get("start"));
    assertEquals("23:59", schedule.get("end"));
    assertEquals(Arrays.asList(APP), schedule.get("restrictedApps"));
    assertEquals(7, ((List<?>) schedule.get("days")).size());

    // The blockers ask the block status, which marks the schedule in progress.
    assertNotNull(BlockStatusManagerFactory.getInstance(context).getCurrentSchooltime());
    ScheduleLimitHandler handler = new ScheduleLimitHandler(context, prefs, AndroidSystemProvider.get(context),
        ClockFactory.getInstance(context), BlockStatusManagerFactory.getInstance(context));
    assertTrue(handler.isActive());
    // Another app at the same time is let through: only the restricted apps are blocked.
    assertFalse(handler.isBlocked(new AppEvent("com.example.other", "com.example.other.Main", 0)));
    try {
      // A blocked app is reported by the exception, not by a return value.
      handler.isBlocked(new AppEvent(APP, APP + ".Main", 0));
      fail("the app was not blocked");
    } catch (LimitReachedException e) {
      assertEquals(BlockedAppCustomization.SCHEDULE_TIME, e.getBlockType());
      assertTrue(e.getMessage(), e.getMessage().contains("Homework"));
    }
  }

  /** The account status as AccountSyncService fetches it (its job, run as JobScheduler would). */
  private static void syncAccount() {
    // handleIntent is not public, so it is called by reflection with an empty intent.
    ReflectionHelpers.callInstanceMethod(Robolectric.setupService(AccountSyncService.class), "handleIntent",
        ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
  }

  @Test
  public void theSchedulesStayGatedWhileUnpaidAndOpenInAFreeTrial() throws Exception {
    // A new account without a subscription: the edit screen is gated and its switch disabled.
    syncAccount();
    addSchedule();
    assertFalse(pref(R.string.settings_schedule_enabled_key).isEnabled());
    assertEquals(context.getString(R.string.settings_premium_feature_summary),
        editor.findPreference(context.getString(R.string.settings_premium_feature_key)).getSummary());

    // The status reaches the device only through another sync; a new schedule screen then reads
    // it.
    account.backend.changeAccount(account.accountId, new GenericJson().set("subsStatus", "FREE_TRIAL"));
    syncAccount();
    addSchedule();

    assertTrue(pref(R.string.settings_schedule_enabled_key).isEnabled());
    assertEquals(context.getString(R.string.settings_premium_feature_free_trial_summary),
        editor.findPreference(context.getString(R.string.settings_premium_feature_key)).getSummary());
  }

  @Test
  public void refusesAnEndBeforeTheStartAndADuplicateNameAndDeletes() {
    addSchedule();
    enter(pref(R.string.settings_schedule_enabled_key), true);
    enter(pref(R.string.settings_schedule_name_key), "Homework");
    pick(R.string.settings_schedule_start_time_key, 8, 0);

    // 7:30 is before the 8:00 start: refused, the end stays unstored and a toast explains.
    pick(R.string.settings_schedule_end_time_key, 7, 30);

    assertNull(stored(R.string.settings_schedule_end_time_key));
    assertEquals(context.getString(R.string.settings_schedule_curfew_end_after_start), ShadowToast.getTextOfLatestToast());

    addSchedule();
    // Leading space and other case still match "Homework", so the name is refused as a duplicate.
    assertFalse(enter(pref(R.string.settings_schedule_name_key), " homework"));
    assertNull(stored(R.string.settings_schedule_name_key));

    // The menu deletes the schedule with its settings.
    shadowOf(editor.getActivity()).clickMenuItem(Menu.FIRST);
    // Of the two schedule ids, one is left.
    assertEquals(1, prefs.getStringSet(context.getString(R.string.settings_schedule_id_key), null).size());
    assertFalse(prefs.contains(id + context.getString(R.string.settings_schedule_days_key)));
  }

  @Test
  public void aScheduleWithoutSavedDaysOpensOnEveryDay() {
    addSchedule();
    // As a schedule that the parent saved without days syncs down.
    prefs.edit().remove(id + context.getString(R.string.settings_schedule_days_key)).commit();
    open();
    // Missing days open as all seven.
    assertEquals(7, ((MultiSelectListPreference) pref(R.string.settings_schedule_days_key)).getValues().size());
  }

  @Test
  public void refusesAStartThatOverlapsAnotherSchedule() {
    addSchedule();
    pick(R.string.settings_schedule_start_time_key, 11, 0);
    pick(R.string.settings_schedule_end_time_key, 12, 30);

    // Both on every day: a start inside the first one's noon hour.
    addSchedule();
    // 12:00 falls inside the first schedule's 11:00 to 12:30.
    pick(R.string.settings_schedule_start_time_key, 12, 0);
    assertNull(stored(R.string.settings_schedule_start_time_key));
    assertEquals("Overlapping with other schedule.", ShadowToast.getTextOfLatestToast());

    // A start that moves earlier, so that the range up to its end encloses the first one.
    pick(R.string.settings_schedule_start_time_key, 14, 0);
    pick(R.string.settings_schedule_end_time_key, 15, 0);
    pick(R.string.settings_schedule_start_time_key, 9, 0);
    // 9:00 up to the 15:00 end encloses 11:00 to 12:30: refused, and 14:00 stays.
    assertEquals("14:00", stored(R.string.settings_schedule_start_time_key));
  }

  @Test
  public void afterARotationTheEditScreenBelongsToTheNewActivity() {
    addSchedule();
    ActivityController<ScheduleBlockerActivity> controller = open();
    // Destroys the activity and builds a new one; the fragment must be looked up again.
    controller.recreate();
    editor = (EditScheduleFragment) fragment(controller.get());
    // The preferences must hang on the new activity, not the destroyed one.
    assertSame(controller.get(), pref(R.string.settings_schedule_name_key).getContext());
  }
}
