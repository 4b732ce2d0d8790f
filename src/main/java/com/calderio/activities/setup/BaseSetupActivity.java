package com.calderio.activities.setup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base for set-up screens; knows the ordered list of steps for this device so each screen can show
 * its position.
 */
public class BaseSetupActivity extends Activity {

  private AndroidSystem androidSystem;

  /**
   * A LinkedHashSet keeps insertion order and drops duplicate classes.
   */
  private Set<Class<? extends Activity>> asSet(Class<? extends Activity>... classes) {

    Set<Class<? extends Activity>> result = new LinkedHashSet<Class<? extends Activity>>();
    for (Class<? extends Activity> clazz : classes) {
      result.add(clazz);
    }

    return result;
  }

  /**
   * There are variations in the steps required depending on the device (e.g. Huawei or API Level).
   * This method returns the steps and sub steps required for this particular device.
   */
  protected List<Set<Class<? extends Activity>>> determineRequiredSteps() {

    // Join pairing code step
    List<Set<Class<? extends Activity>>> steps = new ArrayList<Set<Class<? extends Activity>>>();
    // Each set is one step; every activity in it shows the same dot. A list index plus one is the
    // dot position.
    steps.add(this.asSet(PairingCodeActivity.class, ParentsEmailActivity.class, SignupActivity.class));

    // Set-up options step
    steps.add(this.asSet(
        PasswordActivity.class,
        NewChildActivity.class,
        SetupPasswordActivity.class
    ));

    // Set as Device Administrator step
    steps.add(this.asSet(DeviceAdminActivity.class));

    // App Usage step: API Level >= 21, UsageStats available
    if (androidSystem.isSdkAtLeast(android.os.Build.VERSION_CODES.LOLLIPOP) &&
        androidSystem.isUsageStatsSupported(false)) {
      // isUsageStatsSupported(false) is passed through as is; only its result decides whether this
      // step exists.
      steps.add(this.asSet(AppUsageActivity.class));
    }

    // Protected apps step: Huawei devices only
    if (androidSystem.hasHuaweiProtectedApps()) {
      steps.add(this.asSet(ProtectedAppsActivity.class));
    }

    // Screen overlay step: API Level >= 23
    if (androidSystem.isSdkAtLeast(android.os.Build.VERSION_CODES.M)) {
      steps.add(this.asSet(DrawOverAppsActivity.class));
    }

    // Location step: API Level >= 23
    if (androidSystem.isSdkAtLeast(android.os.Build.VERSION_CODES.M)) {
      steps.add(this.asSet(LocationServiceActivity.class));
    }

    // Ignore Battery Optimizations step: API Level >= 23
    if (androidSystem.isSdkAtLeast(android.os.Build.VERSION_CODES.M)) {
      steps.add(this.asSet(IgnoreBatteryOptimizationActivity.class));
    }

    // Accessibility service step
    steps.add(this.asSet(AccessibilityServiceActivity.class));

    // Order here is the order of the dots, so adding or moving a step shifts the positions of
    // later screens.
    return steps;
  }

  /**
   * Click handler for the back arrow of the set-up steps.
   */
  public void back(View view) {

    // Calls the default back behaviour, so the screen closes with the result already set, or
    // RESULT_CANCELED if none.
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Must be set before setDots is called by a subclass, which needs it in
    // determineRequiredSteps.
    androidSystem = AndroidSystemProvider.get(this);
  }

  /**
   * Dots are displayed at top of screen to indicate in what step we are in the flow. Several
   * activities can belong to the same step, so one dot is shown per step.
   */
  protected void setDots() {
    // Recomputed on each call; the device checks decide how many dots appear.
    List<Set<Class<? extends Activity>>> steps = determineRequiredSteps();

    // Find specific step that activity is part of
    int activityStep = 1;
    // Positions are 1-based. An activity found in no step ends with steps.size() + 1, one past the
    // last dot; for example with 8 steps it becomes 9.
    for (Set<Class<? extends Activity>> step : steps) {
      if (step.contains(getClass())) {
        break;
      }
      activityStep++;
    }

    DotsView dots = findViewById(R.id.setup_dots);
    dots.setDots(steps.size());
    dots.setPosition(activityStep);
  }
}
