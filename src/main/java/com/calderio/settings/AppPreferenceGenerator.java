package com.calderio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;

import com.calderio.android.AndroidSystem;

import java.io.IOException;
import java.util.List;

// SKELETON (settings helper)
public class AppPreferenceGenerator extends AsyncTask<Void, Void, Void> {

  public AppPreferenceGenerator(Activity activity, PreferenceCategory category, String keyPrefix,
      int loadingTitle, int title, boolean schedule) {
  }

  public static List<String> getRestrictedAppList(String individualKeyPrefix, String includedAppsKey,
      SharedPreferences prefs, AndroidSystem androidSystem) throws IOException {
    throw new UnsupportedOperationException();
  }

  public static List<String> getRestrictedAppListSchedule(String scheduleKey, String includedAppsKey,
      SharedPreferences prefs, AndroidSystem androidSystem) throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return null;
  }

  protected CheckBoxPreference createPreferenceForPackageName(String packageName)
      throws PackageManager.NameNotFoundException {
    throw new UnsupportedOperationException();
  }

  protected String getDependencyKey() {
    return null;
  }
}
