/*
 * Displays the unsupported-device layout; it has no handlers, state or navigation of its own.
 */
package com.calderio.activities.setup;

import android.app.Activity;
import android.os.Bundle;

import com.calderio.R;

public class UnsupportedDeviceActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Initialize activity
    super.onCreate(savedInstanceState);
    setContentView(R.layout.unsupported_device);
  }
}
