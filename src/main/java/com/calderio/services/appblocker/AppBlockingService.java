/*
 * Keeps which apps are hidden on the device in step with the blocking rules while the app is both
 * device owner and device admin. On creation it links six Blocker objects into one chain and
 * builds a second chain of LimitHandlers. A start with the CHECK extra asks the Blocker chain
 * which packages to block and hides or unhides each one through DevicePolicyManager. It then sets
 * an exact alarm for CheckStateReceiver, which starts the service again for the next check.
 * Preference changes are debounced on a one-thread executor, and then the handler chain is rebuilt
 * and a check is run. The handler chain is used only to put a block screen over a blocked app that
 * is in the foreground.
 */
package com.calderio.services.appblocker;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.calderio.R;
import com.calderio.activities.AvailableAppsActivity;
import com.calderio.activities.DailyTotalsActivity;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKiller;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.blockstatus.BlockStatusManagerFactory;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.limit.DailyLimiterProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.handlers.BedtimeCurfewHandler;
import com.calderio.services.limiter.handlers.DailyLimitHandler;
import com.calderio.services.limiter.handlers.LimitHandler;
import com.calderio.services.limiter.handlers.ScheduleLimitHandler;
import com.calderio.services.limiter.handlers.SchoolCurfewLimitHandler;
import com.calderio.services.limiter.overlays.BlockedAppOverlay;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;
import com.calderio.settings.AbstractScreenTimeDeviceAdminReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AppBlockingService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final TaggedLogger LOG = TaggedLogger.forTag("AppBlockingService");
    /**
     * The Play Store is not hidden like other packages: the check loop turns the install-apps user
     * restriction on or off for it instead.
     */
    private static final String GOOGLE_PLAY_STORE = "com.android.vending";
    public static final int ALARM_INTERVAL_SECONDS = 10;
    /**
     * Extra key that carries a warning's string resource id from setAlarmForNextCheck to
     * WarningMessageReceiver.
     */
    private static final String WARNING_MESSAGE_RES_ID = "messageResId";

    /**
     * Boolean extra. When it is true, onStartCommand runs a full check; a start without it, such
     * as from PingReceiver, only keeps the service alive and in the foreground.
     */
    public static final String CHECK = "check";
    private static final String TAG = "AppBlockingService";

    private DevicePolicyManager policyManager;
    private AlarmManager alarmManager;
    private BlockStatus blockStatus;
    private SharedPreferences settings;
    private Clock systemTime;
    private BlockedAppOverlay blockedAppOverlay;
    private AndroidSystem androidSystem;
    private ProcessKiller runningAppsProvider;
    /**
     * Head of the LimitHandler chain. It is volatile because serviceStarter replaces it on the
     * executor's thread while onStartCommand reads it on the service's main thread.
     */
    private volatile LimitHandler oldBlocker;
    /**
     * Has a single thread, so debounced starts run one at a time and in order.
     */
    private ScheduledThreadPoolExecutor checkExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * The pending debounced start, which a newer preference change cancels before it schedules its
     * own.
     */
    private ScheduledFuture<?> lastJob;
    /**
     * Head of the Blocker chain built in onCreate; BlockedAppsBlocker is first.
     */
    private Blocker blocker;

    /**
     * Runs 1.5 s after the last preference change. It rebuilds the LimitHandler chain so it reads
     * the new settings, then restarts this service with CHECK set, so that check uses the new
     * chain, and enqueues LightsOutService under the same job id that
     * LightsOutService.AlarmReceiver uses.
     */
    private Runnable serviceStarter = new Runnable() {
        @Override
        public void run() {
            buildOldBlocker();
            Intent intent = new Intent(AppBlockingService.this, AppBlockingService.class);
            intent.putExtra(CHECK, true);
            startService(intent);
            AbstractSTIntentService.enqueueJob(AppBlockingService.this, new Intent(), LightsOutService.class, 2064);
        }
    };

    /**
     * Links the handlers as bedtime curfew, then school curfew, then daily limit, then schedule,
     * and keeps the first one in oldBlocker. This order sets which handler looks at an app event
     * first. Of the four, only the daily-limit handler is built without BlockStatus.
     */
    private void buildOldBlocker() {
        LimitHandler bedtimeCurfew = new BedtimeCurfewHandler(this, settings, androidSystem, systemTime, blockStatus);
        oldBlocker = bedtimeCurfew;

        LimitHandler schoolTimeLimitHandler =
                new SchoolCurfewLimitHandler(this, settings, androidSystem, systemTime, blockStatus);
        bedtimeCurfew.setNext(schoolTimeLimitHandler);

        LimitHandler dailyLimitHandler = new DailyLimitHandler(this, settings, androidSystem, systemTime);
        schoolTimeLimitHandler.setNext(dailyLimitHandler);

        ScheduleLimitHandler scheduleLimitHandler = new ScheduleLimitHandler(this, settings, androidSystem, systemTime, blockStatus);
        dailyLimitHandler.setNext(scheduleLimitHandler);
    }

    /**
     * Chooses the title by priority: a current schooltime wins over a current bedtime, which wins
     * over an exceeded daily limit. When none of these applies, the default title is used. For
     * example, if a bedtime and a schooltime are both current, the schooltime title is shown.
     */
    private int getNotificationTitleResId() {
        if (blockStatus.getCurrentSchooltime() != null) {
            return R.string.blocked_apps_notification_title_schooltime;

        } else if (blockStatus.getCurrentBedtime() != null) {
            return R.string.blocked_apps_notification_title_bedtime;

        } else if (DailyLimiterProvider.getInstance(this, settings).isOverLimit()) {
            return R.string.blocked_apps_notification_title_daily_limit;
        }
        return R.string.blocked_apps_notification_title_default;
    }

    @Override
    public void onCreate() {
        // From Android O on, a service started with startForegroundService must call
        // startForeground soon after. So this is done before any setup, using the same
        // notification id, 42, as onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(42,
                    AbstractSTIntentService.buildPersistentNotification(this));
        }

        androidSystem = AndroidSystemProvider.get(this);
        runningAppsProvider = ProcessKillerProvider.getInstance(this);

        policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Registering here makes every later preference write go through the debounce in
        // onSharedPreferenceChanged.
        settings.registerOnSharedPreferenceChangeListener(this);

        systemTime = ClockFactory.getInstance(this);
        blockedAppOverlay = BlockedAppOverlayProvider.getInstance(getApplicationContext());
        blockStatus = BlockStatusManagerFactory.getInstance(getApplicationContext());

        // chain returns its argument, so each new link is attached to the one before it: blocked
        // apps, pause, bedtime, school curfew, schooltime, app limit. PauseBlocker is second, so
        // while a pause is playing it empties the set for every blocker after it. The blocked-apps
        // list comes before it and still applies.
        Blocker blockedAppsBlocker = new BlockedAppsBlocker(settings, getResources(), androidSystem, systemTime);

        Blocker pauseBlocker = new PauseBlocker(this, androidSystem, systemTime);
        blockedAppsBlocker.chain(pauseBlocker);

        Blocker bedtimeBlocker = new BedtimeBlocker(settings, getResources(), androidSystem, systemTime, blockStatus);
        pauseBlocker.chain(bedtimeBlocker);

        Blocker schoolTimeLimitBlocker = new SchoolCurfewAppBlocker(settings, getResources(), androidSystem, systemTime, blockStatus);
        bedtimeBlocker.chain(schoolTimeLimitBlocker);

        Blocker schooltimeBlocker = new SchooltimeBlocker(settings, getResources(), androidSystem, systemTime, blockStatus);
        schoolTimeLimitBlocker.chain(schooltimeBlocker);

        Blocker appLimitBlocker = new AppLimitBlocker(this, settings, getResources(), androidSystem, systemTime);
        schooltimeBlocker.chain(appLimitBlocker);

        this.blocker = blockedAppsBlocker;

        // Builds the handler chain once here; serviceStarter rebuilds it after later preference
        // changes.
        buildOldBlocker();
    }

    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // The executor is this instance's own; a recreated service makes a new one.
        checkExecutor.shutdownNow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        LOG.debug("check");
        if (lastJob != null && !lastJob.isDone()) {
            lastJob.cancel(false);
        }
        lastJob = checkExecutor.schedule(serviceStarter, 1500, TimeUnit.MILLISECONDS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start, not only the first, because each startForegroundService call
        // from CheckStateReceiver or PingReceiver must be followed by startForeground, even when
        // the service already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(42,
                    AbstractSTIntentService.buildPersistentNotification(this));
        }

        // Hiding apps needs device-owner rights. Without CHECK, or without both roles, nothing is
        // changed and no new alarm is set.
        if (intent != null && intent.getBooleanExtra(CHECK, false)) {
            if (androidSystem.isDeviceOwner() && androidSystem.isDeviceAdmin()) {
                ComponentName component = AbstractScreenTimeDeviceAdminReceiver.getComponentName(this);

                // The block screen is handled before any package is hidden, so an app that is in
                // the foreground is covered first.
                openBlockScreenIfAppInForeground();

                // Every top-level package starts as allowed, and then each package from the
                // Blocker chain is set to true. A blocked package missing from the top-level list
                // is still added, and a package named twice simply stays true.
                Map<String, Boolean> shouldBlock = new HashMap<>();
                for (String packageName : androidSystem.getTopLevelAppPackageNames(false)) {
                    shouldBlock.put(packageName, false);
                }
                for (String packageName : blocker.getBlockedPackages()) {
                    LOG.debug("shouldBlock " + packageName);
                    shouldBlock.put(packageName, true);
                }

                boolean changedAppBlockingState = false;
                int blockedCount = 0;
                int allowedCount = 0;

                for (Map.Entry<String, Boolean> pkgAndBlocked : shouldBlock.entrySet()) {
                    // Ignored packages are neither changed nor counted.
                    if (AndroidSystem.ignoredPackageNames.contains(pkgAndBlocked.getKey())) {
                        continue;
                    }

                    boolean blockedState = pkgAndBlocked.getValue();

                    try {
                        if (pkgAndBlocked.getKey().equals(GOOGLE_PLAY_STORE)) {
                            if (blockedState) {
                                policyManager.addUserRestriction(component, UserManager.DISALLOW_INSTALL_APPS);
                            } else {
                                policyManager.clearUserRestriction(component, UserManager.DISALLOW_INSTALL_APPS);
                            }
                        } else {
                            // The current hidden state is compared first, so setApplicationHidden
                            // runs only on an actual change. Changes to the Play Store restriction
                            // do not set changedAppBlockingState.
                            boolean wasBlocked = policyManager.isApplicationHidden(component, pkgAndBlocked.getKey());

                            if (wasBlocked && !blockedState) {
                                LOG.debug("unblocking " + pkgAndBlocked.getKey());
                                policyManager.setApplicationHidden(component, pkgAndBlocked.getKey(), false);
                                changedAppBlockingState = true;
                            } else if (!wasBlocked && blockedState) {
                                LOG.debug("blocking " + pkgAndBlocked.getKey());
                                policyManager.setApplicationHidden(component, pkgAndBlocked.getKey(), true);
                                changedAppBlockingState = true;
                            }
                        }

                    } catch (Exception e) {
                        LOG.errorWithThrowable("Exception at Appblocking service - DO Mode", e);
                    }

                    if (blockedState) {
                        blockedCount++;
                    } else {
                        allowedCount++;
                    }
                }

                // When any package flipped, the next check comes 5 s later with no warning, and
                // the summary notification is posted, for example with 3 blocked and 20 allowed.
                // When nothing flipped, the chain's own next boundary is used.
                if (changedAppBlockingState) {
                    setAlarmForNextCheck(new BlockTiming(DateTime.now().plusSeconds(5), 0));
                    notify(blockedCount, allowedCount);
                } else {
                    setAlarmForNextCheck(blocker.getNextCheck());
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service receives a null intent, which the CHECK test above skips.
        return START_STICKY;
    }

    /**
     * isBlocked reports a block by throwing. On a LimitReachedException the overlay is shown, the
     * home screen follows after 200 ms, and the block screen is opened. Any other
     * BaseLimiterException is only logged.
     */
    private void openBlockScreenIfAppInForeground() {
        // If app is blocked by old handler, immediately show the message
        if (oldBlocker.isActive()) {
            AppEvent event = runningAppsProvider.getForegroundTask(500);
            // Null when no app is known to be in the foreground.
            if (event == null) {
                return;
            }

            try {
                oldBlocker.isBlocked(event);
            } catch (LimitReachedException e) {
                openSystemOverlay(event.getPackageName(), e);
                openHomeScreen();
                e.showBlockScreen(getApplicationContext());
            } catch (BaseLimiterException e) {
                LOG.warnWithThrowable("Failed to open block screen", e);
            }
        }
    }

    /**
     * The home intent is posted 200 ms later through a Handler on the calling thread's looper.
     * FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a Service context.
     */
    private void openHomeScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 200);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends the block details to the overlay's callback handler as a Message. Its Bundle holds the
     * exception text, the block type name and the package name, under the keys message, blockType
     * and packageName.
     */
    private void openSystemOverlay(String packageName, BaseLimiterException exception) {
        Bundle data = new Bundle();
        data.putString("message", exception.getMessage());
        data.putString("blockType", exception.getBlockType().toString());
        data.putString("packageName", packageName);

        Message msg = new Message();
        msg.setData(data);

        blockedAppOverlay.getCallbackHandler().sendMessage(msg);
    }

    /**
     * Does nothing for a time that is not after now. FLAG_CANCEL_CURRENT with the fixed request
     * code replaces any earlier check alarm, so only the latest one is pending. A warning alarm is
     * set one minute earlier only when the timing carries a warning id and that minute is still
     * ahead. For example, a boundary at 21:00:03 seen at 20:58 gives a check at 21:00:03 and a
     * warning at 20:59:03.
     */
    private void setAlarmForNextCheck(BlockTiming blockTiming) {
        if (blockTiming.getTime().isAfter(systemTime.now())) {
            LOG.debug("setting check alarm for: " + blockTiming.getTime());
            PendingIntent pendingNextCheckIntent = PendingIntent.getBroadcast(this, 0,
                    new Intent(this, CheckStateReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            alarmManager.setExact(AlarmManager.RTC, blockTiming.getTime().getMillis(), pendingNextCheckIntent);

            if (blockTiming.getWarningResId() != 0 && blockTiming.getTime().minusMinutes(1).isAfter(systemTime.now())) {
                LOG.debug("setting warning alarm for: " + blockTiming.getTime().minusMinutes(1));
                Intent warningIntent = new Intent(this, WarningMessageReceiver.class);
                warningIntent.putExtra(WARNING_MESSAGE_RES_ID, blockTiming.getWarningResId());

                PendingIntent pendingWarningIntent = PendingIntent.getBroadcast(this, 0,
                        warningIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                alarmManager.setExact(AlarmManager.RTC, blockTiming.getTime().minusMinutes(1).getMillis(), pendingWarningIntent);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected final void notify(Integer blockedCount, Integer freeCount) {
        try {
            Resources res = getResources();
            String title = res.getString(getNotificationTitleResId());
            String message = res.getString(R.string.blocked_apps_notification_text, freeCount, blockedCount);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = getString(R.string.notification_blocking_id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                String name = getString(R.string.app_name);

                int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
                // On Android O and later the channel is created on every call; creating a channel
                // with an id that already exists does not add a second one.
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(title)
                    .setAutoCancel(false)
                    .setContentText(message);

            int notificationId = 33362;

            Intent notificationIntent = new Intent(this, AvailableAppsActivity.class);


            // Tapping the notification opens AvailableAppsActivity with DailyTotalsActivity's
            // parent stack under it, so Back leads through those parents.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(DailyTotalsActivity.class);
            stackBuilder.addNextIntent(notificationIntent);
            PendingIntent contentIntent = stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            builder.setContentIntent(contentIntent);


            // pass the Notification object to the system
            if (notificationManager != null) {
                notificationManager.notify(notificationId, builder.build());
            }
        } catch (Exception e) {
            LOG.error("Problem showing notification");
        }
    }

    /**
     * Shows the warning string as a long toast, with the one-minute time text passed in as its
     * format argument.
     */
    public static class WarningMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context,
                    context.getString(intent.getIntExtra(WARNING_MESSAGE_RES_ID, 0),
                            context.getString(R.string.one_minute_warning_time)),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * BroadcastReceiver set in the alarm manager to check the state of apps
     */
    public static class CheckStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.debug(CHECK);
            Intent startIntent = new Intent(context, AppBlockingService.class);
            startIntent.putExtra(CHECK, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        }
    }

    /**
     * Starts the service without CHECK, so it only makes sure the service is running. onCreate
     * still builds both chains if the service was not already running.
     */
    public static class PingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(
                        new Intent(context, AppBlockingService.class)
                );
            } else {
                context.startService(new Intent(context, AppBlockingService.class));
            }
        }
    }
}
