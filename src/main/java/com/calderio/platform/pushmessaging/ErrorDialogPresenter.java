package com.calderio.platform.pushmessaging;

import android.app.Activity;

/**
 * Tells the user why push messages cannot be received on this device.
 */
public interface ErrorDialogPresenter {

  /**
   * Shows the dialog on the given activity, which must not have finished yet.
   */
  void showErrorDialog(Activity alertDialogActivity);
}
