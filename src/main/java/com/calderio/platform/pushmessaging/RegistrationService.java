package com.calderio.platform.pushmessaging;

import android.content.Intent;

import com.calderio.services.AbstractSTIntentService;

// SKELETON (setup helper: google/gcm/GcmRegistrationService is to be moved here)
public class RegistrationService extends AbstractSTIntentService {
  @Override
  protected void handleIntent(Intent intent) {
  }
}
