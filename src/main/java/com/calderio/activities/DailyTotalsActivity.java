/*
 * Shows a list of per-day usage totals loaded from the session content provider and runs first-run
 * and account setup around that list. On resume, a first run removes stored account keys and opens
 * the welcome flow, or the unsupported-device screen. Later runs check the account through
 * preference flags or through a background FetchAccountTask, whose result is handled in
 * onAccountChecked. Results from the welcome (24), parent setup (54) and setup assistance (432)
 * screens lead back into fetchAccountInfo or the all-set dialog. Every path reads prefs, which is
 * set in onCreate.
 */
package com.calderio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.calderio.BootupBroadcastReceiver;
import com.calderio.DurationFormat;
import com.calderio.R;
import com.calderio.activities.setup.SetupAssistanceActivity;
import com.calderio.activities.setup.SetupParentActivity;
import com.calderio.activities.setup.WelcomeActivity;
import com.calderio.activities.setup.UnsupportedDeviceActivity;
import com.calderio.android.task.FetchAccountTask;
import com.calderio.android.task.TaskCallback;
import com.calderio.android.task.TaskRunner;
import com.calderio.db.AppSessionProvider;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.metrics.EventLogger;
import com.calderio.metrics.EventLoggerFactory;
import com.calderio.platform.pushmessaging.PushMessagingManager;
import com.calderio.settings.SettingsUpdater;

public class DailyTotalsActivity extends BaseTotalsActivity implements TaskCallback {

    private static final TaggedLogger log = TaggedLogger.forTag("DailyTotalsActivity");
    private CursorAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Set only by registerStartedReceiver, so unregisterStartedReceiver checks for null before
     * unregistering.
     */
    private BootupBroadcastReceiver startedReceiver;
    private EventLogger metrics;

    /**
     * Tries four branches in order. A stored guide link with canIntentLaunch true opens that link.
     * Otherwise a pending hasJustCreatedAccount flag is consumed, and then either the link is
     * cleared or parent setup opens. Otherwise preventSetupParentShowing stops here. Failing all
     * of those, a FetchAccountTask checks the account. onResume passes false, so from there a
     * stored link never opens directly.
     */
    private void fetchAccountInfo(boolean canIntentLaunch) {
        String deviceUsageGuideLink = prefs.getString(getString(R.string.device_settings_guide_link), null);
        if (deviceUsageGuideLink != null && canIntentLaunch) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deviceUsageGuideLink)));
        } else if (prefs.getBoolean("hasJustCreatedAccount", false)) {
            // Removed at once, so each time the flag is set this branch runs only once; commit()
            // writes it before returning.
            prefs.edit().remove("hasJustCreatedAccount").commit();

            if (deviceUsageGuideLink != null) {
                // A null value clears the stored link, so later calls skip the first branch.
                prefs.edit().putString(getString(R.string.device_settings_guide_link), null).apply();
            } else {
                startActivityForResult(new Intent(this, SetupParentActivity.class), 54);
            }
        } else if (prefs.getBoolean("preventSetupParentShowing", false)) {
            // Parent setup prompt is suppressed
        } else {
            TaskRunner runner = new TaskRunner();
            FetchAccountTask task = new FetchAccountTask(this, EndpointFactory.create(this), canIntentLaunch, deviceUsageGuideLink);
            runner.execute(task);
        }
    }

    /**
     * Acts only when result is an AccountStatus; any other object, including null, is ignored.
     * With no parent, it opens parent setup under request code 54. With a parent, it clears the
     * stored link and shows the all-set dialog. That happens when canIntentLaunch is true, or when
     * a link is pending and the foreground check with 1000 ms passes. Exceptions are logged, not
     * rethrown.
     */
    @Override
    public void onAccountChecked(Object result, boolean canIntentLaunch, String deviceUsageGuideLink) {
        try {
            if (result instanceof AccountStatus) {
                AccountStatus status = (AccountStatus) result;
                if (!status.getHasParent()) { //Prompt for parent
                    Intent setupParentIntent = new Intent(this, SetupParentActivity.class);
                    startActivityForResult(setupParentIntent, 54);
                } else if (canIntentLaunch || (deviceUsageGuideLink != null && androidSystem.isScreenTimeInForeground(1000L))) {
                    prefs.edit().putString(getResources().getString(R.string.device_settings_guide_link), null).apply();
                    showAllSetDialog();
                }
            }
        } catch (final Exception e) {
            log.errorWithThrowable("Problem checking account status", e);
        }
    }

    @Override
    public void onTaskStarted() {

    }

    @Override
    public void onTaskFinished() {

    }

    /**
     * Defaults to true, so the dialog keeps appearing until its OK button has been pressed once.
     */
    private static final String SHOULD_SHOW_ALL_SET = "shouldShowAllSetMessage";

    /**
     * Builds a non-cancelable, untitled dialog and shows it 300 ms later unless the activity is
     * finishing by then. It also sends the same local app-started broadcast that onCreate sends.
     */
    private void showAllSetDialog() {
        if (prefs.getBoolean(SHOULD_SHOW_ALL_SET, true)) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.all_setup_dialog);

            Button btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stored before anything else, so the dialog will not show again even if setup
                    // assistance opens next.
                    prefs.edit().putBoolean(SHOULD_SHOW_ALL_SET, false).apply();
                    // Setup assistance opens only while a step is pending; an OK result with data
                    // under code 432 calls fetchAccountInfo(true) again.
                    if (SetupAssistanceActivity.getPendingSetupStep(DailyTotalsActivity.this) != null) {
                        startActivityForResult(new Intent(DailyTotalsActivity.this, SetupAssistanceActivity.class), 432);
                    }
                    dialog.dismiss();
                }
            });

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isFinishing())
                            dialog.show();
                    } catch (Throwable t) {
                    }


                }
            }, 300);

            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.calderio.ST_APP_STARTED_INTENT"));
        }
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.daily_totals);
    }

    /**
     * Handles three request codes, each only on RESULT_OK: 24 from WelcomeActivity, 54 from parent
     * setup, and 432 from setup assistance, which also needs non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            // With firstrun false, the next onResume checks the account instead of reopening the
            // welcome flow.
            prefs.edit().putBoolean("firstrun", false).apply();
            if (androidSystem.isDeviceOwner())
                androidSystem.setupDeviceOwner();

            // Passing true lets a stored guide link open and lets onAccountChecked show the
            // all-set dialog.
            fetchAccountInfo(true);

            // The setup-complete flag is set right after the event, so the event is tracked once.
            if (!prefs.getBoolean(getString(R.string.settings_setup_complete), false)) {
                metrics.trackEvent("android-setup-complete");
                prefs.edit().putBoolean(getString(R.string.settings_setup_complete), true).apply();
            }
        } else if (requestCode == 54 && resultCode == Activity.RESULT_OK) {
            // From now on fetchAccountInfo stops at its third branch unless an earlier branch
            // applies.
            prefs.edit().putBoolean("preventSetupParentShowing", true).commit();
            showAllSetDialog();
        } else if (requestCode == 432 && resultCode == Activity.RESULT_OK && data != null) {
            fetchAccountInfo(true);
        }
    }

    private void registerStartedReceiver() {
        startedReceiver = new BootupBroadcastReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(startedReceiver, new IntentFilter("com.calderio.ST_APP_STARTED_INTENT"));
    }

    private void unregisterStartedReceiver() {
        if (startedReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(startedReceiver);
    }

    /**
     * Sets prefs and metrics before anything reads them and registers the started receiver.
     * Settings updates run only once first run has ended. Last, the list is bound to loader 0.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        log.debug("onCreate called");
        super.onCreate(savedInstanceState);
        setActionBarLogo(R.drawable.ic_actionbar, false);
        if (getIntent().getBooleanExtra("EXIT", false)) {
            log.debug("closing all activities");
            finish();
        }


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        metrics = EventLoggerFactory.create(this);
        registerStartedReceiver();

        // Run settings updater
        if (!prefs.getBoolean("firstrun", true)) {
            log.debug("not first run so updating settings");
            SettingsUpdater updater = new SettingsUpdater(this, prefs);
            updater.runUpdates();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.calderio.ST_APP_STARTED_INTENT"));
        } else {
            log.debug("first run so NOT updating settings");
        }

        adapter = new DayTotalsAdapter();
        setListAdapter(adapter);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No projection, selection or sort; bindView reads the _id, total_time and percentage
        // columns by name.
        return new CursorLoader(this, AppSessionProvider.DAILY_TOTALS_URI, null, null, null, null);
    }

    @Override
    protected void onDestroy() {
        unregisterStartedReceiver();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The id is the row's _id, the days-ago count, so a row with _id 2 opens AppTotalsActivity
        // with days_ago 2.
        if (id >= 0) {
            Intent intent = new Intent(this, AppTotalsActivity.class);
            intent.putExtra("days_ago", (int) id);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    /**
     * On first run with Android N or later and no usage-stats support, non-Amazon devices go to
     * UnsupportedDeviceActivity and stop here. Amazon devices are only marked unsupported. The
     * first run then removes five account keys and opens WelcomeActivity under code 24. Later runs
     * check the account without intent launch and register for push messages.
     */
    @Override
    protected void onResume() {
        log.debug("onResume called");
        if (prefs.getBoolean("firstrun", true)) {
            if (androidSystem.isSdkAtLeast(Build.VERSION_CODES.N) && !androidSystem.isUsageStatsSupported(false)) {
                if (!Build.MANUFACTURER.equalsIgnoreCase("Amazon")) {
                    Intent intent = new Intent(this, UnsupportedDeviceActivity.class);
                    startActivity(intent);
                    // super.onResume() must still run before this early return.
                    super.onResume();
                    return;
                } else {
                    prefs.edit().putBoolean(getString(R.string.is_unsupported_device_key), true).apply();
                }
            }
            prefs.edit().remove(getString(R.string.settings_rc_parent_account_id_key)).remove(getString(R.string.settings_rc_user_id_key)).remove(getString(R.string.settings_rc_activation_code_key)).remove(getString(R.string.settings_rc_parent_email_key)).remove(getString(R.string.settings_email_key)).apply();
            startActivityForResult(new Intent(DailyTotalsActivity.this, WelcomeActivity.class), 24);
        } else {
            fetchAccountInfo(false);
            PushMessagingManager.getInstance().register(this);
        }

        super.onResume();
    }

    /**
     * Fills each daily_totals_list_item from one cursor row: _id as days ago for the date label,
     * total_time as a formatted duration, and percentage as the bar's progress.
     */
    private class DayTotalsAdapter extends CursorAdapter {
        public DayTotalsAdapter() {
            // Starts with no cursor; rows appear once onLoadFinished swaps one in.
            super(getApplicationContext(), null, 0);
        }

        @Override
        public void bindView(View v, Context context, Cursor data) {

            TextView dateText = v.findViewById(R.id.day);
            TextView totalText = v.findViewById(R.id.totalTime);
            ProgressBar percentage = v.findViewById(R.id.percentageOfTotal);

            int daysAgoColumn = data.getColumnIndex("_id");
            int totalColumn = data.getColumnIndex("total_time");
            int percentColumn = data.getColumnIndex("percentage");

            int daysAgo = data.getInt(daysAgoColumn);
            long total = data.getLong(totalColumn);
            int percent = data.getInt(percentColumn);

            dateText.setText(getDateStringForDaysAgo(daysAgo));
            totalText.setText(DurationFormat.format(total));
            percentage.setProgress(percent);
        }

        @Override
        public View newView(Context context, Cursor data, ViewGroup layout) {
            return getLayoutInflater().inflate(R.layout.daily_totals_list_item, null);
        }
    }

}
