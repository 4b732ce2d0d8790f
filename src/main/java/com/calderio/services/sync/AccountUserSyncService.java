package com.calderio.services.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.Schedule;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Job 2052: fetches the child user's settings and schedules, as the parent set them, into the
 * preferences that the limit handlers, the blockers and the settings screens read. The keys are
 * those that PreferenceSettingsLoader reads back; a value the backend leaves out removes its key,
 * so the readers fall back to their defaults.
 */
public class AccountUserSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("AccountUserSyncService");

  /**
   * The dialer and emergency packages that stay allowed during lights-out and a pause while
   * settings_rc_emergency_call_enabled_key is on.
   */
  public static final Set<String> EMERGENCY_PACKAGES = new HashSet<>(Arrays.asList(
      "com.android.dialer",
      "com.google.android.dialer",
      "com.android.phone",
      "com.android.server.telecom",
      "com.android.emergency",
      "com.samsung.android.dialer"));

  private SharedPreferences prefs;
  private SharedPreferences.Editor editor;

  @Override
  protected void handleIntent(Intent intent) {
    try {
      AccountEndpoint endpoint = EndpointFactory.create(this);
      Settings2 user = endpoint.getUser();
      List<Schedule> schedules = endpoint.getSchedules().getItems();
      prefs = PreferenceManager.getDefaultSharedPreferences(this);
      editor = prefs.edit();
      writeSettings(user);
      writeSchedules(schedules != null ? schedules : Collections.<Schedule>emptyList());
      editor.apply();
      LOG.info("user settings synced, " + (schedules != null ? schedules.size() : 0) + " schedules");
    } catch (IOException e) {
      LOG.warnWithThrowable("user sync failed", e);
    }
  }

  private void writeSettings(Settings2 user) {
    put(R.string.settings_app_limit_enabled_key, user.getDailyLimitEnabled());
    put(R.string.settings_app_limit_duration_key, user.getDailyLimitDuration());
    put(R.string.settings_app_limit_duration_weekend_key, user.getDailyLimitDurationWeekend());
    putApps(R.string.settings_app_limit_individual_key_prefix, user.getDailyLimitRestrictedAppPackageNames());
    put(R.string.settings_app_limit_auto_include_key, user.getDailyLimitAutoIncludeNewApps());
    put(R.string.settings_blocked_apps_enabled_key, user.getBlockedAppsEnabled());
    putApps(R.string.settings_blocked_apps_individual_key_prefix, user.getBlockedAppPackageNames());
    put(R.string.settings_blocked_apps_auto_include_key, user.getBlockedAppsAutoIncludeNewApps());
    put(R.string.settings_bedtime_curfew_enabled_key, user.getBedtimeCurfewEnabled());
    put(R.string.settings_bedtime_curfew_start_time_key, user.getBedtimeCurfewStart());
    put(R.string.settings_bedtime_curfew_end_time_key, user.getBedtimeCurfewEnd());
    put(R.string.settings_bedtime_curfew_lights_out_time_key, user.getBedtimeCurfewLightsOut());
    putApps(R.string.settings_bedtime_curfew_individual_key_prefix, user.getBedtimeCurfewRestrictedAppPackageNames());
    put(R.string.settings_bedtime_curfew_auto_include_key, user.getBedtimeCurfewAutoIncludeNewApps());
    put(R.string.settings_bedtime_curfew_days_key, user.getBedtimeCurfewDays());
    put(R.string.settings_school_curfew_enabled_key, user.getSchoolTimeCurfewEnabled());
    put(R.string.settings_school_curfew_start_time_key, user.getSchoolTimeCurfewStart());
    put(R.string.settings_school_curfew_end_time_key, user.getSchoolTimeCurfewEnd());
    putApps(R.string.settings_school_curfew_individual_key_prefix, user.getSchoolTimeCurfewRestrictedAppPackageNames());
    put(R.string.settings_school_curfew_auto_include_key, user.getSchoolTimeCurfewAutoIncludeNewApps());
    put(R.string.settings_rc_user_name_key, user.getUsername());
    put(R.string.settings_schedule_auto_restrict_new_apps_key, user.getSchedulesAutoIncludeNewApps());
    put(R.string.settings_rc_emergency_call_enabled_key, user.getEmergencyCallsEnabled());
    put(R.string.settings_geolocation_enabled_key, user.getGeolocationEnabled());
    put(R.string.settings_monitor_photo_enabled, user.getMonitorPhotoEnabled());
    put(R.string.settings_monitor_mobile_message_enabled, user.getMonitorMobileMessageEnabled());
  }

  /**
   * Each schedule's settings go under its id followed by the settings_schedule_* key, its apps
   * under the package name followed by the id (as ScheduleLimitHandler reads them), and the ids
   * into settings_schedule_id_key. The keys of schedules the parent removed are dropped.
   */
  private void writeSchedules(List<Schedule> schedules) {
    Set<String> ids = new HashSet<>();
    for (Schedule schedule : schedules) {
      ids.add(schedule.getId());
    }
    Set<String> stale = new HashSet<>(ids);
    Set<String> oldIds = prefs.getStringSet(getString(R.string.settings_schedule_id_key), null);
    if (oldIds != null) {
      stale.addAll(oldIds);
    }
    for (String key : prefs.getAll().keySet()) {
      for (String id : stale) {
        if (key.startsWith(id) || key.endsWith(id)) {
          editor.remove(key);
        }
      }
    }
    for (Schedule schedule : schedules) {
      String id = schedule.getId();
      put(id + getString(R.string.settings_schedule_enabled_key), schedule.getEnabled());
      put(id + getString(R.string.settings_schedule_start_time_key), schedule.getStart());
      put(id + getString(R.string.settings_schedule_end_time_key), schedule.getEnd());
      put(id + getString(R.string.settings_schedule_name_key), schedule.getName());
      put(id + getString(R.string.settings_schedule_days_key), schedule.getDays());
      if (schedule.getRestrictedApps() != null) {
        for (String packageName : schedule.getRestrictedApps()) {
          editor.putBoolean(packageName + id, true);
        }
      }
    }
    editor.putStringSet(getString(R.string.settings_schedule_id_key), ids);
  }

  /** The per-app keys prefix + package: true for the listed packages, removed for all others. */
  private void putApps(int prefixRes, List<String> packageNames) {
    String prefix = getString(prefixRes);
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith(prefix)) {
        editor.remove(key);
      }
    }
    if (packageNames != null) {
      for (String packageName : packageNames) {
        editor.putBoolean(prefix + packageName, true);
      }
    }
  }

  private void put(int keyRes, Object value) {
    put(getString(keyRes), value);
  }

  @SuppressWarnings("unchecked")
  private void put(String key, Object value) {
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof List) {
      editor.putStringSet(key, new HashSet<>((List<String>) value));
    } else {
      editor.putString(key, value.toString());
    }
  }
}
