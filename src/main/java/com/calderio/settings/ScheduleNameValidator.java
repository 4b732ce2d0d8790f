/*
 * Checks a new schedule name entered in an edit-text preference: it rejects names that are empty
 * after trimming or that match an existing name ignoring case and surrounding spaces, showing a
 * toast. When a name is accepted, it becomes the editor's title and true is returned so the new
 * value is stored.
 */
package com.calderio.settings;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

public class ScheduleNameValidator implements Preference.OnPreferenceChangeListener {

  private String errorMessage;
  private ArrayList<String> existingNames;
  private EditTextPreference titleEditor;

  static ScheduleNameValidator create(
      EditTextPreference titleEditor,
      ArrayList<String> existingNames,
      String errorMessage) {
    return new ScheduleNameValidator(titleEditor, existingNames, errorMessage);
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // The new value is cast to String and trimmed, so a value that is all spaces counts as empty.
    String current = ((String)newValue).trim();
    // The starting value only matters inside the non-empty list branch, where the loop always
    // overwrites it.
    boolean isDuplicate = true;
    if (existingNames != null && existingNames.size() > 0) {
      for (String name : existingNames) {
        name = name.trim();
        // Both sides are trimmed and compared ignoring case, so " Work " matches "work".
        isDuplicate = name.equalsIgnoreCase(current);
        if (isDuplicate) break;
      }
      // The duplicate check runs before the empty check, so an empty entry that matches a blank
      // existing name gets the duplicate message.
      if (isDuplicate) {
        //complain and return false
        Toast.makeText(preference.getContext(), errorMessage,
            Toast.LENGTH_LONG).show();
        return false;
      } else if (TextUtils.isEmpty(current)) {
        Toast.makeText(preference.getContext(), "Enter the schedule name first.",
            Toast.LENGTH_LONG).show();
        return false;
      } else {
        // The title changes only when the name is accepted.
        titleEditor.setTitle(current);
      }
    } else {

      if (TextUtils.isEmpty(current)) {
        Toast.makeText(preference.getContext(), "Enter the schedule name first.",
            Toast.LENGTH_LONG).show();
        return false;
      } else {
        titleEditor.setTitle(current);
      }

    }
    return true;
  }

  private ScheduleNameValidator(EditTextPreference titleEditor,
      ArrayList<String> existingNames,
      String errorMessage) {
    this.errorMessage = errorMessage;
    this.existingNames = existingNames;
    this.titleEditor = titleEditor;
  }
}
