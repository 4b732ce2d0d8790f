package com.calderio.activities;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.calderio.DurationFormat;
import com.calderio.R;
import com.calderio.db.AppSessionProvider;

/**
 * The time each app was used on one day: extra "days_ago", 0 (today) when absent.
 */
public class AppTotalsActivity extends BaseTotalsActivity {

  private int getDaysAgo() {
    return getIntent().getIntExtra("days_ago", 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setActionBarLogo(R.drawable.ic_actionbar, true);
    setListAdapter(new AppTotalsAdapter());
    // Loader id 0; this activity is the callback, through BaseTotalsActivity.
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  protected String getHeaderText() {
    return getDateStringForDaysAgo(getDaysAgo());
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // The day offset becomes the last path segment of APP_TOTALS_URI.
    Uri uri = Uri.withAppendedPath(AppSessionProvider.APP_TOTALS_URI, String.valueOf(getDaysAgo()));
    return new CursorLoader(this, uri, null, null, null, null);
  }

  private class AppTotalsAdapter extends CursorAdapter {
    AppTotalsAdapter() {
      // Starts with no cursor until onLoadFinished swaps one in. Flags 0: no auto-requery, because
      // the loader delivers new cursors.
      super(getApplicationContext(), null, 0);
    }

    @Override
    public void bindView(View v, Context context, Cursor data) {
      String packageName = data.getString(data.getColumnIndex(AppSessionProvider.APP_NAME));
      String label;
      try {
        label = androidSystem.getAppNameForPackage(packageName);
      } catch (Exception e) {
        // An app removed since it was used keeps its package name.
        label = packageName;
      }
      ((TextView) v.findViewById(R.id.day)).setText(label);
      ((TextView) v.findViewById(R.id.totalTime)).setText(
          DurationFormat.format(data.getLong(data.getColumnIndex(AppSessionProvider.TOTAL_TIME))));
    }

    @Override
    public View newView(Context context, Cursor data, ViewGroup parent) {
      View v = getLayoutInflater().inflate(R.layout.daily_totals_list_item, parent, false);
      // Shares the daily totals row layout; this list shows no percentage.
      v.findViewById(R.id.percentageOfTotal).setVisibility(View.GONE);
      return v;
    }
  }
}
