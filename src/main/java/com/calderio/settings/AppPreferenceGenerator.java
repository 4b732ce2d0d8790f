package com.calderio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launchable apps, in the background, as one checkbox each in the category; a checked
 * box restricts the app. The key of a box is keyPrefix + package, or package + keyPrefix for a
 * schedule (the schedule id is the prefix; ScheduleLimitHandler reads it in that order).
 */
public class AppPreferenceGenerator extends AsyncTask<Void, Void, List<String>> {

  private final Activity activity;
  private final PreferenceCategory category;
  private final String keyPrefix;
  private final int title;
  private final boolean schedule;
  private final AndroidSystem system;

  public AppPreferenceGenerator(Activity activity, PreferenceCategory category, String keyPrefix,
      int loadingTitle, int title, boolean schedule) {
    this.activity = activity;
    this.category = category;
    this.keyPrefix = keyPrefix;
    this.title = title;
    this.schedule = schedule;
    this.system = AndroidSystemProvider.get(activity);
    category.setTitle(loadingTitle);
  }

  /**
   * The packages among the launchable apps whose box under individualKeyPrefix + package is
   * checked.
   */
  public static List<String> getRestrictedAppList(String individualKeyPrefix, String includedAppsKey,
      SharedPreferences prefs, AndroidSystem androidSystem) throws IOException {
    List<String> packages = new ArrayList<>();
    for (String packageName : androidSystem.getTopLevelAppPackageNames(false)) {
      if (prefs.getBoolean(individualKeyPrefix + packageName, false)) {
        packages.add(packageName);
      }
    }
    return packages;
  }

  /**
   * The packages among the launchable apps whose box under package + scheduleKey is checked.
   */
  public static List<String> getRestrictedAppListSchedule(String scheduleKey, String includedAppsKey,
      SharedPreferences prefs, AndroidSystem androidSystem) throws IOException {
    List<String> packages = new ArrayList<>();
    for (String packageName : androidSystem.getTopLevelAppPackageNames(false)) {
      if (prefs.getBoolean(packageName + scheduleKey, false)) {
        packages.add(packageName);
      }
    }
    return packages;
  }

  @Override
  protected List<String> doInBackground(Void... voids) {
    return system.getTopLevelAppPackageNames(false);
  }

  @Override
  protected void onPostExecute(List<String> packageNames) {
    category.removeAll();
    for (String packageName : packageNames) {
      try {
        CheckBoxPreference preference = createPreferenceForPackageName(packageName);
        // The dependency is found only once the box is in the hierarchy.
        category.addPreference(preference);
        preference.setDependency(getDependencyKey());
      } catch (PackageManager.NameNotFoundException e) {
        // Uninstalled meanwhile: left out.
      }
    }
    category.setTitle(title);
  }

  /**
   * The box for one app, titled with its name; its stored state is read when it joins the
   * category.
   */
  protected CheckBoxPreference createPreferenceForPackageName(String packageName)
      throws PackageManager.NameNotFoundException {
    CheckBoxPreference preference = new CheckBoxPreference(activity);
    preference.setTitle(system.getAppNameForPackage(packageName));
    preference.setKey(schedule ? packageName + keyPrefix : keyPrefix + packageName);
    return preference;
  }

  protected String getDependencyKey() {
    return null;
  }
}
