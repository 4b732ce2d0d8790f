package com.calderio.platform.pushmessaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calderio.services.AbstractSTIntentService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Registers this device for push messages: RegistrationService gets the push token and gives it to
 * the backend. Push messages need Google Play services.
 */
public class PushMessagingManager {

  private static final PushMessagingManager INSTANCE = new PushMessagingManager();

  private PushMessagingManager() {
  }

  public static PushMessagingManager getInstance() {
    return INSTANCE;
  }

  public void register(Context context) {
    // Uses 2061, the same id RegistrationService uses when it requeues itself.
    AbstractSTIntentService.enqueueJob(context, new Intent(), RegistrationService.class, 2061);
  }

  /**
   * Registers, or tells the user why push messages cannot come while Play services are missing or
   * out of date.
   */
  public void checkRegistration(Activity activity) {
    // Any result other than SUCCESS, including a needed update, shows the dialog and skips
    // registering.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
      ErrorDialogPresenter presenter = new PlayServicesDialogPresenter();
      presenter.showErrorDialog(activity);
    } else {
      register(activity);
    }
  }
}
