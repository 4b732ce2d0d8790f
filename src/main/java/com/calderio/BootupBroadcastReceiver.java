package com.calderio;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// SKELETON
public class BootupBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }

  public static void scheduleTickleJob(Context context) {
  }

  public static void setRepeatingAlarm(Context context, AlarmManager alarmManager,
      Class<? extends android.content.BroadcastReceiver> receiver, int iterations) {
  }
}
