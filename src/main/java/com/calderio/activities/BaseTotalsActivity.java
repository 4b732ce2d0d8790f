package com.calderio.activities;

import android.app.ListActivity;
import android.app.LoaderManager;
import android.database.Cursor;

import com.calderio.android.AndroidSystem;

// SKELETON (start helper)
public abstract class BaseTotalsActivity extends ListActivity implements LoaderManager.LoaderCallbacks<Cursor> {
  protected AndroidSystem androidSystem;

  protected void setActionBarLogo(int resId, boolean homeAsUp) {
  }

  protected abstract String getHeaderText();

  protected String getDateStringForDaysAgo(int daysAgo) {
    return "";
  }
}
