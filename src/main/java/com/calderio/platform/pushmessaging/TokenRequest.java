package com.calderio.platform.pushmessaging;

import android.preference.PreferenceManager;

import com.calderio.R;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Gets this install's push token from Firebase Cloud Messaging. It is kept with the app version
 * that got it, and in the preference from which the device sync reports it.
 */
class TokenRequest implements BackoffRequest<String> {

  private final RegistrationService service;

  TokenRequest(RegistrationService service) {
    this.service = service;
  }

  @Override
  public String execute(String token) throws Exception {
    FirebaseApp.initializeApp(service);
    String registrationId = Tasks.await(FirebaseMessaging.getInstance().getToken());
    RegistrationService.getGcmPreferences(service).edit()
        .putString("registration_id", registrationId)
        .putInt("appVersion", service.androidSystem.getCurrentVersion())
        .apply();
    PreferenceManager.getDefaultSharedPreferences(service).edit()
        .putString(service.getString(R.string.settings_rc_gcm_reg_id_key), registrationId)
        .apply();
    return registrationId;
  }
}
