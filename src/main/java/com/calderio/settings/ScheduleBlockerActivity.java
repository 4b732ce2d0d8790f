package com.calderio.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

import com.appspot.screentimelabs.screentime.model.Schedule;
import com.appspot.screentimelabs.screentime.model.ScheduleCollection;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.screencontrol.PreferenceSettingsLoader;
import com.calderio.services.sync.SettingsSyncService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The schedules: named time blocks with days, start, end and the apps that they restrict. Without
 * the extra "scheduleId" it shows ScheduleBlockerSettingsFragment (the auto-restrict switch) with
 * the list of schedules and an entry that adds one; with it, EditScheduleFragment edits that
 * schedule, and the menu deletes it. The ids are kept in the StringSet settings_schedule_id_key.
 * Every change that the screens accept is pushed to the backend once it is stored.
 */
public class ScheduleBlockerActivity extends Activity implements Preference.OnPreferenceChangeListener {

  private static final TaggedLogger LOG = TaggedLogger.forTag("ScheduleBlockerActivity");
  static final String EXTRA_SCHEDULE_ID = "scheduleId";
  private static final String LIST_KEY = "schedule_list";
  private static final int MENU_DELETE = Menu.FIRST;
  /** One push at a time, in order, so the last one sends the last state. */
  private static final ExecutorService PUSHER = Executors.newSingleThreadExecutor();

  private final Handler handler = new Handler(Looper.getMainLooper());
  private SharedPreferences prefs;
  private String scheduleId;

  private Set<String> scheduleIds() {
    return new HashSet<>(prefs.getStringSet(getString(R.string.settings_schedule_id_key), new HashSet<String>()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.schedules_title);
    SettingsUtils.setupLogo(getActionBar(), R.drawable.actionbar_settings);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    scheduleId = getIntent().getStringExtra(EXTRA_SCHEDULE_ID);
    // After a recreation the fragment manager brings the fragment back.
    if (savedInstanceState == null) {
      Fragment fragment = scheduleId == null
          ? new ScheduleBlockerSettingsFragment() : EditScheduleFragment.newInstance(scheduleId);
      getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (scheduleId == null) {
      showScheduleList();
    }
  }

  /**
   * Under the switch: one entry per schedule, which opens it, and one that adds a schedule.
   */
  private void showScheduleList() {
    getFragmentManager().executePendingTransactions();
    PreferenceScreen screen =
        ((PreferenceFragment) getFragmentManager().findFragmentById(android.R.id.content)).getPreferenceScreen();
    Preference old = screen.findPreference(LIST_KEY);
    if (old != null) {
      screen.removePreference(old);
    }
    PreferenceCategory list = new PreferenceCategory(this);
    list.setKey(LIST_KEY);
    list.setTitle(R.string.schedules_title);
    screen.addPreference(list);
    for (String id : scheduleIds()) {
      Preference entry = new Preference(this);
      String name = prefs.getString(id + getString(R.string.settings_schedule_name_key), null);
      entry.setTitle(name != null ? name : getString(R.string.schedule_untitled));
      entry.setSummary(prefs.getString(id + getString(R.string.settings_schedule_start_time_key), "")
          + " - " + prefs.getString(id + getString(R.string.settings_schedule_end_time_key), ""));
      entry.setIntent(new Intent(this, ScheduleBlockerActivity.class).putExtra(EXTRA_SCHEDULE_ID, id));
      list.addPreference(entry);
    }
    Preference add = new Preference(this);
    add.setTitle(R.string.schedules_add);
    add.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        startActivity(new Intent(ScheduleBlockerActivity.this, ScheduleBlockerActivity.class)
            .putExtra(EXTRA_SCHEDULE_ID, addSchedule()));
        return true;
      }
    });
    list.addPreference(add);
  }

  /**
   * A new, still disabled schedule on every day, under a new id; returns the id. EditScheduleFragment
   * needs the days stored.
   */
  String addSchedule() {
    String id = UUID.randomUUID().toString();
    Set<String> ids = scheduleIds();
    ids.add(id);
    prefs.edit().putStringSet(getString(R.string.settings_schedule_id_key), ids)
        .putStringSet(id + getString(R.string.settings_schedule_days_key),
            new HashSet<>(Arrays.asList(getResources().getStringArray(R.array.bedtime_curfew_days_default_values))))
        .apply();
    pushSchedules();
    return id;
  }

  /**
   * Drops the id and every setting of the schedule: those under id + key and the apps under
   * package + id.
   */
  void deleteSchedule(String id) {
    Set<String> ids = scheduleIds();
    ids.remove(id);
    SharedPreferences.Editor editor = prefs.edit().putStringSet(getString(R.string.settings_schedule_id_key), ids);
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith(id) || key.endsWith(id)) {
        editor.remove(key);
      }
    }
    editor.apply();
    pushSchedules();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (scheduleId != null) {
      menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.schedule_delete);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == MENU_DELETE) {
      deleteSchedule(scheduleId);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Accepts the change. It is stored once this returns, so the push runs after that: the
   * auto-restrict switch belongs to the user's settings (SettingsSyncService), the rest to the
   * schedules.
   */
  @Override
  public boolean onPreferenceChange(final Preference preference, Object newValue) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (getString(R.string.settings_schedule_auto_restrict_new_apps_key).equals(preference.getKey())) {
          startService(new Intent(ScheduleBlockerActivity.this, SettingsSyncService.class));
        } else {
          pushSchedules();
        }
      }
    });
    return true;
  }

  /**
   * Sends every schedule, as PreferenceSettingsLoader reads it, to the backend in the background;
   * only once the device is activated. A failure is logged.
   */
  private void pushSchedules() {
    final Context context = getApplicationContext();
    if (!SettingsUtils.isFullyActivated(context)) {
      return;
    }
    PUSHER.execute(new Runnable() {
      @Override
      public void run() {
        try {
          AndroidSystem system = AndroidSystemProvider.get(context);
          List<Schedule> schedules = new ArrayList<>();
          for (String id : scheduleIds()) {
            Schedule schedule = PreferenceSettingsLoader.readSchedule(prefs, system, context.getResources(), id);
            // The backend keeps the app's id, so the schedule syncs back under it.
            schedule.set("id", id);
            schedules.add(schedule);
          }
          EndpointFactory.create(context).updateSchedules(new ScheduleCollection().setItems(schedules));
        } catch (Exception e) {
          LOG.warnWithThrowable("Failed to push the schedules", e);
        }
      }
    });
  }
}
