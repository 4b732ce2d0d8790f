package com.calderio.services.limiter;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

// SKELETON (limiter helper)
public class SessionLimiterService extends Service {

  public static void pauseLimits(int seconds, Context context) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public static class SessionLimiterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
  }
}
