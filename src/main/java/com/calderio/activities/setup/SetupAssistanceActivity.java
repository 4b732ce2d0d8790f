package com.calderio.activities.setup;

import android.app.Activity;
import android.content.Context;

// SKELETON (start helper)
public class SetupAssistanceActivity extends Activity {
  public static Class<? extends Activity> getPendingSetupStep(Context context) {
    return null;
  }
}
