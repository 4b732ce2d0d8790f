package com.calderio.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

// SKELETON (settings helper)
public class TimePreference extends DialogPreference {
  public TimePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
  }
}
