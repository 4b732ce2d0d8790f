package com.calderio.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.calderio.R;
import com.calderio.activities.MenuActionHandler;

import java.util.List;

/**
 * The settings behind the device password (LockActivity opens it): headers for the lock settings
 * and the schedules, the feedback footer, and the settings menu (help, deactivate).
 */
public class UserSettingsActivity extends PreferenceActivity {

  private FeedbackPrompter feedbackPrompter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.settings_title);
    // Set after super.onCreate, where the action bar becomes available.
    SettingsUtils.setupLogo(getActionBar(), R.drawable.actionbar_settings);
    // The headers are built in super.onCreate, so the prompter sees them.
    feedbackPrompter = new FeedbackPrompter(this);
  }

  @Override
  public void onBuildHeaders(List<Header> target) {
    loadHeadersFromResource(R.xml.settings_headers, target);
  }

  @Override
  protected boolean isValidFragment(String fragmentName) {
    // The schedules header opens ScheduleBlockerActivity, so the lock settings are the one fragment.
    return LockPreferenceFragment.class.getName().equals(fragmentName);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The shared handler gets the first chance at each item; anything it leaves goes to the
    // default handling.
    return new MenuActionHandler(this).handleMenuItem(item) || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    // Dismissed before super.onDestroy, so no prompt dialog is left attached to a window that is
    // going away.
    feedbackPrompter.dismissDialogs();
    super.onDestroy();
  }
}
