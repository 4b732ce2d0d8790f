package com.calderio.services.sync;

import android.content.Intent;

import com.calderio.services.AbstractSTIntentService;

// SKELETON (sync helper)
public class WebSearchSyncService extends AbstractSTIntentService {
  @Override
  protected void handleIntent(Intent intent) {
  }
}
