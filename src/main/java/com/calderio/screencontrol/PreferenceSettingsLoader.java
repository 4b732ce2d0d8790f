/*
 * Reads the user's stored restriction settings out of SharedPreferences into server model objects.
 * readSettings fills a Settings2 with the daily limit, blocked apps, bedtime and school curfews,
 * account and monitoring flags. readTemporarySchedule and readSchedule each fill a Schedule. Every
 * key comes from a string resource, and each restricted-app list comes from
 * AppPreferenceGenerator, given a per-app key prefix and an included-apps key. Missing strings
 * become null, missing booleans take the default passed in each call, and missing day sets fall
 * back to the default day array in resources.
 */
package com.calderio.screencontrol;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.appspot.screentimelabs.screentime.model.Schedule;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.settings.AppPreferenceGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceSettingsLoader {
    /**
     * Each field is read independently, so a missing key affects only its own field and never
     * stops the rest from loading.
     */
    public static Settings2 readSettings(SharedPreferences sharedPrefs, AndroidSystem androidSystem, Resources res) throws IOException {
        Settings2 settings2 = new Settings2();
        settings2.setDailyLimitEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_app_limit_enabled_key), false));
        // Durations are passed through as stored strings, unparsed, and are null when never set.
        settings2.setDailyLimitDuration(sharedPrefs.getString(res.getString(R.string.settings_app_limit_duration_key), null));
        settings2.setDailyLimitDurationWeekend(sharedPrefs.getString(res.getString(R.string.settings_app_limit_duration_weekend_key), null));
        // Each restricted-app list is built from two keys: a prefix for per-app entries and a key
        // for the included-apps entry.
        settings2.setDailyLimitRestrictedAppPackageNames(AppPreferenceGenerator.getRestrictedAppList(res.getString(R.string.settings_app_limit_individual_key_prefix), res.getString(R.string.settings_app_limit_included_apps_key), sharedPrefs, androidSystem));
        // The default is true, so new apps fall under the daily limit unless the user turned this
        // off.
        settings2.setDailyLimitAutoIncludeNewApps(sharedPrefs.getBoolean(res.getString(R.string.settings_app_limit_auto_include_key), true));
        settings2.setBlockedAppsEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_blocked_apps_enabled_key), false));
        settings2.setBlockedAppPackageNames(AppPreferenceGenerator.getRestrictedAppList(res.getString(R.string.settings_blocked_apps_individual_key_prefix), res.getString(R.string.settings_blocked_apps_included_apps_key), sharedPrefs, androidSystem));
        settings2.setBlockedAppsAutoIncludeNewApps(sharedPrefs.getBoolean(res.getString(R.string.settings_blocked_apps_auto_include_key), true));
        settings2.setBedtimeCurfewEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_bedtime_curfew_enabled_key), false));
        // Curfew times are copied as raw strings; no format is checked here.
        settings2.setBedtimeCurfewStart(sharedPrefs.getString(res.getString(R.string.settings_bedtime_curfew_start_time_key), null));
        settings2.setBedtimeCurfewEnd(sharedPrefs.getString(res.getString(R.string.settings_bedtime_curfew_end_time_key), null));
        settings2.setBedtimeCurfewLightsOut(sharedPrefs.getString(res.getString(R.string.settings_bedtime_curfew_lights_out_time_key), null));
        settings2.setBedtimeCurfewRestrictedAppPackageNames(AppPreferenceGenerator.getRestrictedAppList(res.getString(R.string.settings_bedtime_curfew_individual_key_prefix), res.getString(R.string.settings_bedtime_curfew_included_apps_key), sharedPrefs, androidSystem));
        settings2.setBedtimeCurfewAutoIncludeNewApps(sharedPrefs.getBoolean(res.getString(R.string.settings_bedtime_curfew_auto_include_key), true));

        // When no day set is stored, the default bedtime day array is used. The set is copied into
        // a new list because the model takes a List and the set that getStringSet returns must not
        // be modified. The list order follows set iteration, so it is unspecified.
        Set<String> tempSelectedDays = sharedPrefs.getStringSet(res.getString(R.string.settings_bedtime_curfew_days_key), new HashSet<>(Arrays.asList(res.getStringArray(R.array.bedtime_curfew_days_default_values))));
        List<String> selectedDays = new ArrayList<>(tempSelectedDays);
        settings2.setBedtimeCurfewDays(selectedDays);
        settings2.setSchoolTimeCurfewEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_school_curfew_enabled_key), false));
        settings2.setSchoolTimeCurfewStart(sharedPrefs.getString(res.getString(R.string.settings_school_curfew_start_time_key), null));
        settings2.setSchoolTimeCurfewEnd(sharedPrefs.getString(res.getString(R.string.settings_school_curfew_end_time_key), null));
        settings2.setSchoolTimeCurfewRestrictedAppPackageNames(AppPreferenceGenerator.getRestrictedAppList(res.getString(R.string.settings_school_curfew_individual_key_prefix), res.getString(R.string.settings_school_curfew_included_apps_key), sharedPrefs, androidSystem));
        // Unlike the other curfew and limit lists, school-time auto-include defaults to false.
        settings2.setSchoolTimeCurfewAutoIncludeNewApps(sharedPrefs.getBoolean(res.getString(R.string.settings_school_curfew_auto_include_key), false));

        // Null when no user name has been saved.
        settings2.setUsername(sharedPrefs.getString(res.getString(R.string.settings_rc_user_name_key), null));
        settings2.setSchedulesAutoIncludeNewApps(sharedPrefs.getBoolean(res.getString(R.string.settings_schedule_auto_restrict_new_apps_key), false));
        settings2.setEmergencyCallsEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_rc_emergency_call_enabled_key), false));
        settings2.setGeolocationEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_geolocation_enabled_key), false));

        settings2.setMonitorPhotoEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_monitor_photo_enabled), false));
        settings2.setMonitorMobileMessageEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_monitor_mobile_message_enabled), false));


        return settings2;
    }

    /**
     * Same shape as readSchedule but read from fixed temporary-schedule keys instead of a
     * caller-supplied prefix.
     */
    public static Schedule readTemporarySchedule(SharedPreferences sharedPrefs, AndroidSystem androidSystem, Resources res) throws IOException {
        Schedule temporaryScheduleInfo = new Schedule();

        temporaryScheduleInfo.setEnabled(sharedPrefs.getBoolean(res.getString(R.string.settings_temporary_enabled_key), false));
        temporaryScheduleInfo.setStart(sharedPrefs.getString(res.getString(R.string.settings_temporary_start_time_key), null));
        temporaryScheduleInfo.setEnd(sharedPrefs.getString(res.getString(R.string.settings_temporary_end_time_key), null));
        temporaryScheduleInfo.setName(sharedPrefs.getString(res.getString(R.string.settings_temporary_name_key), null));
        temporaryScheduleInfo.setRestrictedApps(AppPreferenceGenerator.getRestrictedAppListSchedule(res.getString(R.string.settings_temporary_prefix_key), "", sharedPrefs, androidSystem));

        // The bedtime default day array is also reused here when no temporary days are stored.
        Set<String> tempSelectedDays = sharedPrefs.getStringSet(res.getString(R.string.settings_temporary_days_key), new HashSet<>(Arrays.asList(res.getStringArray(R.array.bedtime_curfew_days_default_values))));
        List<String> selectedDays = new ArrayList<>(tempSelectedDays);
        temporaryScheduleInfo.setDays(selectedDays);

        return temporaryScheduleInfo;
    }

    /**
     * Every key is scheduleKey followed by a resource suffix, so several schedules share suffixes
     * and differ only by prefix. For example, if the enabled suffix were "_enabled", schedule "s1"
     * would read "s1_enabled".
     */
    public static Schedule readSchedule(SharedPreferences sharedPrefs, AndroidSystem androidSystem, Resources res, String scheduleKey) throws IOException {
        Schedule scheduleInfo = new Schedule();

        scheduleInfo.setEnabled(sharedPrefs.getBoolean(scheduleKey + res.getString(R.string.settings_schedule_enabled_key), false));
        scheduleInfo.setStart(sharedPrefs.getString(scheduleKey + res.getString(R.string.settings_schedule_start_time_key), null));
        scheduleInfo.setEnd(sharedPrefs.getString(scheduleKey + res.getString(R.string.settings_schedule_end_time_key), null));
        scheduleInfo.setName(sharedPrefs.getString(scheduleKey + res.getString(R.string.settings_schedule_name_key), null));
        // scheduleKey itself serves as the per-app prefix for this schedule's restricted apps.
        scheduleInfo.setRestrictedApps(AppPreferenceGenerator.getRestrictedAppListSchedule(scheduleKey, res.getString(R.string.settings_schedule_included_apps_key), sharedPrefs, androidSystem));

        Set<String> tempSelectedDays = sharedPrefs.getStringSet(scheduleKey + res.getString(R.string.settings_schedule_days_key), new HashSet<>(Arrays.asList(res.getStringArray(R.array.bedtime_curfew_days_default_values))));
        List<String> selectedDays = new ArrayList<>(tempSelectedDays);
        scheduleInfo.setDays(selectedDays);

        return scheduleInfo;
    }

}
