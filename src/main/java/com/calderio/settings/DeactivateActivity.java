package com.calderio.settings;

import android.app.Activity;

// SKELETON (settings helper)
public class DeactivateActivity extends Activity {
}
