package com.calderio.activities;

import android.app.AlertDialog;
import android.content.Context;

// SKELETON (start helper)
public class NoBrowserDialog extends AlertDialog {
  public NoBrowserDialog(Context context) {
    super(context);
  }
}
