package com.calderio.services.sync;

import android.content.Intent;

import com.calderio.services.AbstractSTIntentService;

// SKELETON (sync helper)
public class AccountUserSyncService extends AbstractSTIntentService {
  public static final java.util.Set<String> EMERGENCY_PACKAGES = new java.util.HashSet<>();

  @Override
  protected void handleIntent(Intent intent) {
  }
}
