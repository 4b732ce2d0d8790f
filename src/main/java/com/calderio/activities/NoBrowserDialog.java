package com.calderio.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calderio.R;

/**
 * Tells the user that no web browser is installed to open the help pages.
 */
public class NoBrowserDialog extends AlertDialog {
  public NoBrowserDialog(Context context) {
    super(context);
    setMessage(context.getString(R.string.no_browser_message));
    // With a null listener, OK only dismisses the dialog. The cast picks the listener overload
    // over the Message one.
    setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
  }
}
