package com.calderio.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.calderio.util.DateTimeUtils;

import java.util.Locale;

/**
 * A time of day, kept as an "HH:mm" string and picked in a dialog with a TimePicker. The time is
 * also the summary.
 */
public class TimePreference extends DialogPreference {

  /**
   * Null until onSetInitialValue or an accepted dialog sets it; it always matches the stored
   * string and the summary.
   */
  private String time;
  private TimePicker picker;

  public TimePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void setTime(String value) {
    time = value;
    persistString(value);
    setSummary(value);
  }

  @Override
  protected View onCreateDialogView() {
    // A new picker is made for each dialog, and onBindDialogView reads this field, so it must be
    // set here first.
    picker = new TimePicker(getContext());
    picker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
    return picker;
  }

  @Override
  protected void onBindDialogView(View view) {
    super.onBindDialogView(view);
    // An unset time opens the picker at midnight.
    picker.setHour(DateTimeUtils.parseHour(time));
    picker.setMinute(DateTimeUtils.parseMinute(time));
  }

  /**
   * OK offers the picked time to the change listeners, and keeps it only when they accept it.
   */
  @Override
  protected void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);
    if (positiveResult) {
      // Locale.US keeps the digits ASCII whatever the device locale, so 9:05 is always stored as
      // "09:05".
      String value = String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute());
      // A listener that returns false leaves the stored time, the field and the summary unchanged.
      if (callChangeListener(value)) {
        setTime(value);
      }
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    return a.getString(index);
  }

  /**
   * Public, as EditScheduleFragment hands the stored time in after it has changed the key. A
   * restore reads the stored value under the current key, with defaultValue as its fallback.
   */
  @Override
  public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    // With nothing persisted under the key, the default is stored; a null default leaves the time
    // null.
    setTime(restorePersistedValue ? getPersistedString((String) defaultValue) : (String) defaultValue);
  }
}
