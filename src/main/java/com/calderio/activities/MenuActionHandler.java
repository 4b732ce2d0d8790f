/*
 * Maps menu item ids from several screens onto navigation, so activities can forward
 * onOptionsItemSelected here. It returns true when it handled the id and false for any other id.
 */
package com.calderio.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.calderio.R;
import com.calderio.activities.tasks.TaskListActivity;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.AccountUserSyncService;
import com.calderio.settings.LockActivity;

public class MenuActionHandler {


    private final Activity activity;

    public MenuActionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Deactivate and settings both open LockActivity and differ only in the launchTarget extra.
     * Settings also enqueues an AccountUserSyncService job with id 2052. Help opens a browser view
     * and falls back to NoBrowserDialog when no activity can handle it.
     */
    public boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_action_deactivate:
            case R.id.settings_action_deactivate:
                Intent deactivateIntent = new Intent(activity, LockActivity.class);
                deactivateIntent.putExtra("launchTarget", "deactivate");
                activity.startActivity(deactivateIntent);
                return true;

            case R.id.main_action_settings:
            case R.id.task_action_settings:
                Intent settingsIntent = new Intent(activity, LockActivity.class);
                settingsIntent.putExtra("launchTarget", "settings");
                activity.startActivity(settingsIntent);
                AbstractSTIntentService.enqueueJob(activity, new Intent(), AccountUserSyncService.class, 2052);
                return true;

            case R.id.main_action_tasks:
                Intent taskIntent = new Intent(activity, TaskListActivity.class);
                activity.startActivity(taskIntent);
                return true;

            case R.id.main_action_help:
            case R.id.task_action_help:
            case R.id.settings_action_help:
                try {
                    Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.support-site.example/help"));
                    activity.startActivity(helpIntent);
                } catch (ActivityNotFoundException e) {
                    NoBrowserDialog dialog = new NoBrowserDialog(activity);
                    dialog.show();
                }
                return true;
        }
        return false;
    }
}
