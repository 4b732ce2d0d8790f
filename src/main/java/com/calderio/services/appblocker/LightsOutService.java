/*
 * During bedtime, this job either opens the lock-task screen when a lock period is active, or sets
 * an exact alarm for shortly after lights-out begins. That alarm fires AlarmReceiver, which queues
 * this job again, so the job runs once more when lights-out is due and can then open the lock
 * screen. Outside bedtime it does nothing.
 */
package com.calderio.services.appblocker;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calderio.activities.LockTaskActivity;
import com.calderio.domain.blockstatus.BlockPeriod;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.blockstatus.BlockStatusManagerFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import org.joda.time.base.BaseDateTime;

public class LightsOutService extends AbstractSTIntentService {
    private static final TaggedLogger LOG = TaggedLogger.forTag("LightsOutService");
    private AlarmManager alarmManager;
    private BlockStatus blockStatus;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void handleIntent(Intent intent) {
        LOG.debug("checking lights out");
        if (blockStatus.getCurrentBedtime() != null) {
            if (blockStatus.getActiveLockPeriod() != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                Intent startActivityIntent = new Intent(this, LockTaskActivity.class);
                startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startActivityIntent);
            } else {
                BlockPeriod lightsOut = blockStatus.getLightsOutPeriod();
                if (lightsOut != null) {
                    // Three seconds after the lights-out start, so that by the time the job runs
                    // again the lock period is reported active.
                    BaseDateTime time = lightsOut.getStart().plusSeconds(3);
                    LOG.debug("setting lights out alarm for: " + time);
                    // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier lights-out
                    // alarm, so only the latest one is pending.
                    PendingIntent pendingNextCheckIntent = PendingIntent.getBroadcast(this, 0,
                            new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    alarmManager.setExact(AlarmManager.RTC, time.getMillis(), pendingNextCheckIntent);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        blockStatus = BlockStatusManagerFactory.getInstance(this);
    }


    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Uses job id 2064, the same id serviceStarter uses, so both queue the same job.
            enqueueJob(context, new Intent(), LightsOutService.class, 2064);
        }
    }
}
