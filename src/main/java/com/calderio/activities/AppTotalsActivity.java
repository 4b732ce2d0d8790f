package com.calderio.activities;

import android.app.Activity;

// SKELETON (start helper)
public class AppTotalsActivity extends Activity {
}
