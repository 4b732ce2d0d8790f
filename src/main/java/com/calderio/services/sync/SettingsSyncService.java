package com.calderio.services.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON (sync helper)
public class SettingsSyncService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
