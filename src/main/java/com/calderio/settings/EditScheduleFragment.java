/*
 * Edits one schedule, named by the "scheduleId" argument, on a preference screen inflated from XML
 * under generic keys. The code then re-keys each preference by prefixing scheduleId, so every
 * schedule keeps its own name, enabled switch, days, start and end times and app list in the
 * default shared preferences. onCreate looks up the preferences, re-keys and adds the switch,
 * collects the names of stored schedules and calls setupPreferences. setupPreferences re-keys the
 * rest, makes them depend on the prefixed switch, binds listeners and starts an app-list generator
 * that onDestroy cancels. hasOverlap checks time changes against the other schedules' stored days
 * and times.
 */
package com.calderio.settings;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calderio.R;
import com.calderio.domain.time.ClockFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * prefs, switchPreference and premiumPreference come from PremiumPreferenceFragment; onCreate
 * assigns them before any other method here reads them.
 */
public class EditScheduleFragment extends PremiumPreferenceFragment {

    /**
     * Prefix for every per-schedule key, read from the arguments bundle that newInstance fills.
     */
    private String scheduleId;
    private EditTextPreference namePreference;
    private MultiSelectListPreference daysPreference;
    protected TimePreference startTimePreference;
    protected TimePreference endTimePreference;
    protected PreferenceCategory curfewAppsCategory;
    protected ScheduletimeAppPreferenceGenerator appPreferenceGenerator;
    /**
     * Names of every stored schedule that has a name, this one included once saved; collected in
     * onCreate and handed to ScheduleNameValidator.
     */
    ArrayList<String> scheduleNames;
    /**
     * Host activity, cast in onCreate; each ChainedPreferenceChangeListener built here receives
     * it.
     */
    ScheduleBlockerActivity activity;
    private PreferenceScreen preferenceScreen;

    /**
     * The title names the action the switch would take: checked shows the disable text, unchecked
     * the enable text.
     */
    private void updateSwitchTitle(boolean checked) {
        int title = checked ? R.string.disable_switch_text : R.string.enable_switch_text;
        switchPreference.setTitle(getString(title));
    }

    /**
     * Joins today's date and a time string into epoch millis. The "HH" pattern is the 24-hour
     * field, as the times are stored. Returns -1 when parsing fails, and -1 then takes part in the
     * overlap comparisons like any other value.
     */
    private long parseDateTime(String date, String time) {
        // Locale.US keeps the digits and field parsing independent of the device locale; today
        // plus "22:30" yields 22:30 local time on that day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            return formatter.parse(date + " " + time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Shows the summary for the stored days and installs a listener that refuses an empty
     * selection.
     */
    private void setupDaysPreference() {
        // A schedule with no saved days yet gets every day, as the block status reads it.
        Set<String> storedDays = prefs.getStringSet(scheduleId + getString(R.string.settings_schedule_days_key), new HashSet<>(Arrays.asList(getResources().getStringArray(R.array.bedtime_curfew_days_default_values))));

        updateDaysSummary(storedDays);

        Preference.OnPreferenceChangeListener onChange = new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Set<String> days = (Set<String>) newValue;
                // Returning false vetoes the change, so the previously stored days stay in place
                // and the summary is left as it was.
                if(days.size() > 0) {
                    updateDaysSummary(days);
                    return true;
                }

                Toast.makeText(getActivity(), "Select atleast a day for schedule.", Toast.LENGTH_LONG).show();
                return false;

            }
        };

        // The days check is passed to the chain together with the activity.
        ChainedPreferenceChangeListener chainedOnChange = new ChainedPreferenceChangeListener(onChange, activity);
        daysPreference.setOnPreferenceChangeListener(chainedOnChange);
        // This is read again here rather than reusing storedDays. It syncs the dialog with what is
        // stored under the prefixed key.
        daysPreference.setValues(prefs.getStringSet(scheduleId + getString(R.string.settings_schedule_days_key), storedDays));
    }

    private void setupPreferences() {

        // The title shows the stored name itself, so it is null for a schedule that has not been
        // named yet.
        namePreference.setKey(scheduleId + getString(R.string.settings_schedule_name_key));
        namePreference.setTitle(prefs.getString(scheduleId + getString(R.string.settings_schedule_name_key), null));
        namePreference.setText(prefs.getString(scheduleId + getString(R.string.settings_schedule_name_key), null));
        // The switch was re-keyed and added to the screen in onCreate before this runs, so the
        // prefixed key names an existing preference.
        namePreference.setDependency(scheduleId + getString(R.string.settings_schedule_enabled_key));

        daysPreference.setKey(scheduleId + getString(R.string.settings_schedule_days_key));
        daysPreference.setTitle(getString(R.string.settings_bedtime_curfew_days));
        daysPreference.setDependency(scheduleId + getString(R.string.settings_schedule_enabled_key));
        preferenceScreen.addPreference(daysPreference);

        startTimePreference.setKey(scheduleId + getString(R.string.settings_schedule_start_time_key));
        startTimePreference.setTitle(R.string.settings_schedule_curfew_start_time);
        startTimePreference.setDependency(scheduleId + getString(R.string.settings_schedule_enabled_key));
        preferenceScreen.addPreference(startTimePreference);

        endTimePreference.setKey(scheduleId + getString(R.string.settings_schedule_end_time_key));
        endTimePreference.setTitle(R.string.settings_schedule_curfew_end_time);
        endTimePreference.setDependency(scheduleId + getString(R.string.settings_schedule_enabled_key));
        preferenceScreen.addPreference(endTimePreference);

        curfewAppsCategory.setKey(scheduleId + getString(R.string.settings_schedule_curfew_apps_cat_key));
        preferenceScreen.addPreference(curfewAppsCategory);

        // Runs after every key is prefixed, so the listeners and initial values apply to this
        // schedule's stored entries.
        setupDaysPreference();
        bindValidationListeners();

        // Fills curfewAppsCategory once execute is called; the generator is held in a field so
        // onDestroy can cancel it.
        appPreferenceGenerator = new ScheduletimeAppPreferenceGenerator();
        appPreferenceGenerator.execute();
    }

    /**
     * Wires the switch title, name uniqueness and the two time checks; each time preference passes
     * its ordering check first and its overlap check second to the chain.
     */
    private void bindValidationListeners() {
        // Bind listeners to respond to changes.

        Preference.OnPreferenceChangeListener switchTitleUpdater = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean checked = (Boolean) newValue;
                updateSwitchTitle(checked);
                return true;
            }
        };

        // Keeps the switch title in step with the new checked state.
        switchPreference.setOnPreferenceChangeListener(new ChainedPreferenceChangeListener(switchTitleUpdater, activity));

        // Checks the new name against the names collected in onCreate and shows the given message
        // when it is rejected.
        ScheduleNameValidator scheduleNameValidator = ScheduleNameValidator.create(namePreference, scheduleNames, getString(R.string.schedule_name_error_message));
        namePreference.setOnPreferenceChangeListener(new ChainedPreferenceChangeListener(scheduleNameValidator, activity));

        // The new start must come before the end preference's time, judged with the clock from
        // ClockFactory; the string is the error text.
        DateRelationOnPreferenceChangeListener startBeforeEnd = DateRelationOnPreferenceChangeListener.before(endTimePreference, ClockFactory.getInstance(endTimePreference.getContext()),
                getString(R.string.settings_schedule_curfew_start_before_end));

        Preference.OnPreferenceChangeListener startOverlapCheck = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Set<String> days = daysPreference.getValues();
                String startTime = newValue.toString();
                // The end is the stored one; while there is none, hasOverlap tests only whether the
                // new start falls inside another schedule.
                String endTime = prefs.getString(scheduleId + getString(R.string.settings_schedule_end_time_key), null);
                // With a new start of 09:00, a stored end of 10:00 and another schedule at
                // 09:30–11:00 on a shared day, 10:00 falls inside 09:30–11:00, so the change is
                // refused.
                if(hasOverlap(days, startTime, endTime)) {
                    Toast.makeText(getActivity(), "Overlapping with other schedule.", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
        };

        // The ordering check is placed ahead of the overlap check.
        startTimePreference.setOnPreferenceChangeListener(new ChainedPreferenceChangeListener(startBeforeEnd, startOverlapCheck, activity));

        DateRelationOnPreferenceChangeListener endAfterStart = DateRelationOnPreferenceChangeListener.after(startTimePreference,
                ClockFactory.getInstance(startTimePreference.getContext()), getString(R.string.settings_schedule_curfew_end_after_start));

        Preference.OnPreferenceChangeListener endOverlapCheck = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Set<String> days = daysPreference.getValues();
                String endTime = newValue.toString();
                // The start is read from stored prefs, so it is the last saved start, not any
                // pending edit. While there is none, only the new end is tested.
                String startTime = prefs.getString(scheduleId + getString(R.string.settings_schedule_start_time_key), null);
                // Passing the end in the start slot with an empty end sends hasOverlap into its
                // single-point branch.
                if(startTime == null ? hasOverlap(days, endTime, "") : hasOverlap(days, startTime, endTime)) {
                    Toast.makeText(getActivity(), "Overlapping with other schedule.", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
        };

        endTimePreference.setOnPreferenceChangeListener(new ChainedPreferenceChangeListener(endAfterStart, endOverlapCheck, activity));

        // Loads the times stored under the prefixed keys into the pickers; null is passed when a
        // schedule has no time yet.
        startTimePreference.onSetInitialValue(true, prefs.getString(scheduleId + getString(R.string.settings_schedule_start_time_key), null));
        endTimePreference.onSetInitialValue(true, prefs.getString(scheduleId + getString(R.string.settings_schedule_end_time_key), null));

    }

    /**
     * The id travels in the arguments bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static EditScheduleFragment newInstance(String scheduleId) {

        EditScheduleFragment fragment = new EditScheduleFragment();
        Bundle args = new Bundle();
        args.putString("scheduleId", scheduleId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Days are stored as 1-based number strings and each maps to entries[index - 1]. The strings
     * are sorted as text, which orders single digits numerically, so {"3","1"} gives the first and
     * third entries, joined by spaces with a trailing space.
     */
    private void updateDaysSummary(Set<String> selectedDays) {

        List<String> daysAsList = new ArrayList<>(selectedDays);
        Collections.sort(daysAsList);

        StringBuilder daysOfWeek = new StringBuilder();
        for (String day : daysAsList) {
            int dayIndex = Integer.parseInt(day);
            String dayName = getResources().getStringArray(R.array.bedtime_curfew_days_entries)[dayIndex - 1];
            daysOfWeek.append(dayName);
            daysOfWeek.append(' ');
        }

        daysPreference.setSummary(daysOfWeek.toString());
    }

    // Checks whether the given time range overlaps another schedule on a shared day.
    public boolean hasOverlap(Set<String> selectedDays, String start, String end) {
        // Every time is put on today's date, so only hours and minutes take part in the
        // comparisons.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dateFormat.format(new Date());

        Set<String> scheduleIds = prefs.getStringSet(getString(R.string.settings_schedule_id_key), null);
        if(scheduleIds != null) {
            // Works on a copy, so removing this schedule's id leaves the set returned by
            // SharedPreferences untouched.
            Set<String> otherIds = new HashSet<>();
            otherIds.addAll(scheduleIds);
            otherIds.remove(scheduleId);

            if(otherIds.size() > 0) {
                for(String otherId : otherIds) {
                    Set<String> days = prefs.getStringSet(otherId + getString(R.string.settings_schedule_days_key), null);
                    String otherStartTime = prefs.getString(otherId + getString(R.string.settings_schedule_start_time_key), null);
                    String otherEndTime = prefs.getString(otherId + getString(R.string.settings_schedule_end_time_key), null);

                    if(days != null) {
                        for(String day : days) {
                            // A range is tested only when the other schedule runs on at least one
                            // of the selected days.
                            if(selectedDays.contains(day)) {
                                long otherStart = parseDateTime(today, otherStartTime);
                                long otherEnd = parseDateTime(today, otherEndTime);
                                long newStart = parseDateTime(today, start);

                                if(!TextUtils.isEmpty(end)) {

                                    long newEnd = parseDateTime(today, end);

                                    // Overlap when either new endpoint lies inside the other
                                    // range, bounds included. New 09:00–10:00 against other
                                    // 10:00–11:00 matches on 10:00, so touching ranges count.
                                    if((otherStart <= newStart && otherEnd >= newStart)
                                            || (otherStart <= newEnd && otherEnd >= newEnd)) {
                                        return true;
                                    }

                                    // Catches a new range that encloses the other one, such as new
                                    // 08:00–12:00 around 09:00–10:00, where neither new endpoint
                                    // lies inside.
                                    if((newStart <= otherStart && newEnd >= otherStart)
                                            || (newStart <= otherEnd && newEnd >= otherEnd)) {
                                        return true;
                                    }
                                } else {
                                    // Without an end, only the new start is tested against the
                                    // other range.
                                    if(newStart >= otherStart && newStart <= otherEnd) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come first, because every findPreference below looks up keys from this
        // XML.
        addPreferencesFromResource(R.xml.settings_scheduled_blockers_edit);
        // The cast requires the host to be a ScheduleBlockerActivity.
        activity = (ScheduleBlockerActivity)getActivity();

        scheduleId = getArguments().getString("scheduleId");
        preferenceScreen = getPreferenceScreen();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        premiumPreference = findPreference(getString(R.string.settings_premium_feature_key));
        namePreference = (EditTextPreference) findPreference(getString(R.string.settings_schedule_name_key));
        switchPreference = (SwitchPreference) findPreference(getString(R.string.settings_schedule_enabled_key));
        daysPreference = (MultiSelectListPreference)findPreference(getString(R.string.settings_schedule_days_key));

        startTimePreference = (TimePreference) findPreference(getString(R.string.settings_schedule_start_time_key));
        endTimePreference = (TimePreference) findPreference(getString(R.string.settings_schedule_end_time_key));

        curfewAppsCategory = (PreferenceCategory) findPreference(getString(R.string.settings_schedule_curfew_apps_cat_key));

        // Re-keyed before its stored state is read and before it is added, so later dependencies
        // on the prefixed key find it.
        switchPreference.setKey(scheduleId + getString(R.string.settings_schedule_enabled_key));
        switchPreference.setDefaultValue(Boolean.FALSE);

        updatePremiumState();

        // getSwitchKey yields the generic enabled key, which is prefixed here to read this
        // schedule's state.
        String enabledKey = getString(getSwitchKey());
        boolean checked = prefs.getBoolean(scheduleId + enabledKey, false);
        updateSwitchTitle(checked);
        switchPreference.setChecked(checked);

        preferenceScreen.addPreference(switchPreference);

        scheduleNames = new ArrayList<>();
        Set<String> scheduleIds = prefs.getStringSet(getString(R.string.settings_schedule_id_key), null);
        if(scheduleIds != null) {
            // Names of unsaved schedules are skipped below, so the list can hold fewer entries
            // than there are ids.
            for(String id : scheduleIds) {
                String name = prefs.getString(id + getString(R.string.settings_schedule_name_key), null);
                // A schedule just added has no name yet; ScheduleNameValidator trims every name.
                if (name != null) scheduleNames.add(name);
            }
        }

        setupPreferences();

        // Not retained: the preferences and listeners belong to the activity that made them, so a
        // configuration change makes a new fragment, whose own generator lists the apps again.
        setRetainInstance(false);

    }

    @Override
    public void onDestroy() {
        // Stops the app listing when the fragment goes away; true is the interrupt flag passed to
        // cancel.
        appPreferenceGenerator.cancel(true);
        super.onDestroy();

    }

    @Override
    protected int getPremiumKey() {
        return R.string.account_disable_scheduled_blockers_key;
    }

    @Override
    protected int getSwitchKey() {
        return R.string.settings_schedule_enabled_key;
    }

    /**
     * Non-static so it can read curfewAppsCategory, scheduleId and getActivity() from the
     * fragment, which it references while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    class ScheduletimeAppPreferenceGenerator extends AppPreferenceGenerator {

        ScheduletimeAppPreferenceGenerator() {
           // Passes the category to fill, this schedule's id, and the string ids for the loading
           // title and the final category title.
           super(getActivity(), curfewAppsCategory, scheduleId, R.string.settings_schedule_curfew_apps_cat_loading,
                   R.string.settings_schedule_curfew_apps_cat, true);
        }

        @Override
        protected CheckBoxPreference createPreferenceForPackageName(String packageName)
                throws PackageManager.NameNotFoundException {
            // Each app checkbox gets a schedule-specific "on" summary, and the host activity
            // handles its changes.
            CheckBoxPreference preference = super.createPreferenceForPackageName(packageName);
            preference.setSummaryOn(getString(R.string.settings_schedule_curfew_individual_summary_on));
            preference.setOnPreferenceChangeListener((ScheduleBlockerActivity)getActivity());
            return preference;
        }

        @Override
        protected String getDependencyKey() {
            // Makes the generated app checkboxes depend on this schedule's prefixed switch key.
            return scheduleId + getString(R.string.settings_schedule_enabled_key);
        }


    }
}
