package com.calderio.activities;

import android.app.ActionBar;
import android.app.ListActivity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.settings.SettingsUtils;

import java.util.Calendar;

/**
 * Base of the usage-totals lists: the remote-control advert above a list whose first row is the
 * header text, the action-bar logo, day labels, and the main menu.
 */
public abstract class BaseTotalsActivity extends ListActivity implements LoaderManager.LoaderCallbacks<Cursor> {
  protected AndroidSystem androidSystem;
  private MenuActionHandler menuHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidSystem = AndroidSystemProvider.get(this);
    menuHandler = new MenuActionHandler(this);
    // The content view must be set before getListView below.
    setContentView(R.layout.totals_list);

    // Not selectable, so the header never reaches onListItemClick.
    TextView header = new TextView(this);
    // Called from this onCreate, before the subclass's onCreate goes on past super, so
    // getHeaderText may use only what is ready then, such as the intent.
    header.setText(getHeaderText());
    header.setTextSize(20);
    header.setPadding(16, 16, 16, 16);
    // Added here, before subclasses call setListAdapter after super.onCreate; before API 19,
    // adding a header after the adapter throws.
    getListView().addHeaderView(header, null, false);
  }

  protected void setActionBarLogo(int resId, boolean homeAsUp) {
    ActionBar actionBar = getActionBar();
    SettingsUtils.setupLogo(actionBar, resId);
    // There is no action bar with a theme that has none.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }
  }

  protected abstract String getHeaderText();

  /** "Today", "Yesterday", else the weekday and date of that day. */
  protected String getDateStringForDaysAgo(int daysAgo) {
    Calendar day = Calendar.getInstance();
    // Calendar.add crosses month and year boundaries, e.g. 3 days before 1 March.
    day.add(Calendar.DAY_OF_MONTH, -daysAgo);
    // 0 and 1 give the relative "Today" and "Yesterday" at day resolution; 2 and more give weekday
    // and date.
    if (daysAgo < 2) {
      return DateUtils.getRelativeTimeSpanString(day.getTimeInMillis(), System.currentTimeMillis(),
          DateUtils.DAY_IN_MILLIS).toString();
    }
    return DateUtils.formatDateTime(this, day.getTimeInMillis(),
        DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    ((CursorAdapter) getListAdapter()).swapCursor(data);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    ((CursorAdapter) getListAdapter()).swapCursor(null);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up just finishes this screen and returns to the one below.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    // The shared menu handler goes first; items it does not take go to the framework.
    return menuHandler.handleMenuItem(item) || super.onOptionsItemSelected(item);
  }
}
