package com.calderio.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

// SKELETON (provider helper)
public class AppSessionProvider extends ContentProvider {
  public static final String AUTHORITY = "com.calderio.db.AppSessionProvider";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sessions");
  public static final Uri DAILY_TOTALS_URI = Uri.parse("content://" + AUTHORITY + "/daily_totals");
  public static final Uri APP_TOTALS_URI = Uri.parse("content://" + AUTHORITY + "/app_totals");

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
