package com.calderio.services.recorder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

// SKELETON (recorder helper)
public class SessionRecorderService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public static class SessionRecorderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
  }
}
