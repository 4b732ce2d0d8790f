/*
 * Shows a lock screen with either an active block period's time range or a pause countdown. When
 * the app is device owner, it also pins the device with lock task mode. onCreate picks which
 * message to show once, then starts a repeating check that keeps the screen up while a pause has
 * time left or a block period is active. Leaving early goes through cancelPause, which asks for
 * the password when credentials are stored, and then exitLockTask.
 */
package com.calderio.activities;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calderio.DurationFormat;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.domain.blockstatus.BlockPeriod;
import com.calderio.domain.blockstatus.BlockStatus;
import com.calderio.domain.blockstatus.BlockStatusManagerFactory;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.settings.PasswordPromptDialog;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LockTaskActivity extends Activity implements PasswordPromptDialog.PasswordPromptCallback {

    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;

    private AndroidSystem androidSystem;

    /**
     * Both are created in onCreate; exitLockTask removes any pending run so no check fires after
     * finishing.
     */
    private Runnable checkRunnable;
    private Handler handler;

    private ScreenControl pauseManager;

    private BlockStatus blockStatusManager;

    private MenuActionHandler menuHandler;

    /**
     * Prints block-period bounds as 12-hour times such as 9:30 PM.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm a");

    /**
     * Set only when a pause countdown starts; onDestroy cancels it if present.
     */
    private CountDownTimer countdown;

    /**
     * Stops the pause, unpins when device owner, drops the pending check, then finishes. Reached
     * after the password is accepted, or directly when no credentials are stored.
     */
    private void exitLockTask() {
        pauseManager.stop(this);
        if (androidSystem.isDeviceOwner())
            androidSystem.stopLockTask(this);
        handler.removeCallbacks(checkRunnable);
        finish();
    }

    DialogFragment passwordDialog;

    @Override
    public void onPasswordAccepted() {
        exitLockTask();
    }

    /**
     * Cancelling the prompt leaves the lock screen up.
     */
    @Override
    public void onPasswordCancelled() {
    }

    /**
     * With both email and password keys stored, the password prompt must be passed; otherwise the
     * lock ends at once.
     */
    public void cancelPause(View view) {
        if (hasAccountCredentials()) {
            passwordDialog = new PasswordPromptDialog.PasswordDialog();
            passwordDialog.show(getFragmentManager(), "LockTaskActivity");
        } else {
            exitLockTask();
        }
    }

    /**
     * Checks only that both keys exist, not what they hold.
     */
    boolean hasAccountCredentials() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.contains(getString(R.string.settings_email_key)) && prefs.contains(getString(R.string.settings_password_key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_task);
        androidSystem = AndroidSystemProvider.get(this);
        menuHandler = new MenuActionHandler(this);

        titleView = findViewById(R.id.lock_task_title);
        messageView = findViewById(R.id.lock_task_message);
        cancelButton = findViewById(R.id.lock_task_cancel);

        if (androidSystem.isDeviceOwner())
            androidSystem.startLockTask(this);

        pauseManager = ScreenControlFactory.getInstance(this);
        blockStatusManager = BlockStatusManagerFactory.getInstance(this);

        // A block period wins over a pause: only the curfew message shows, and the cancel button
        // is hidden.
        BlockPeriod curfewBlockPeriod = blockStatusManager.getActiveLockPeriod();

        if (curfewBlockPeriod != null) {
            showBedtimeCurfew(curfewBlockPeriod);
        } else {
            // With neither case, the layout's own text stays, and the first check normally
            // finishes the activity.
            if (pauseManager.isActive() && pauseManager.getRemaining().getMillis() > 0) {
                showPauseCountdown();
            }
        }

        handler = new Handler();
        // Polls every 5000 ms. The screen stays while a pause is running or a block period is
        // active, and closes once neither applies.
        checkRunnable = new Runnable() {

            private void finishLockTaskIfIdle() {
                // Skips the unpin and finish when the activity is already closing.
                if (!isFinishing()) {
                    if (androidSystem.isDeviceOwner()) {
                        androidSystem.stopLockTask(LockTaskActivity.this);
                    }

                    finish();
                }
            }

            @Override
            public void run() {
                // For example, a pause with 12000 ms left is rechecked at 5000 and 10000 ms. At
                // 15000 ms the remaining time is 0 or less, so with no block period the activity
                // finishes.
                if (pauseManager.isActive() && pauseManager.getRemaining().getMillis() <= 0 && blockStatusManager.getActiveLockPeriod() == null) {
                    finishLockTaskIfIdle();
                } else if (pauseManager.isActive() && pauseManager.getRemaining().getMillis() > 0) {
                    handler.postDelayed(this, 5000);
                } else if (blockStatusManager.getActiveLockPeriod() != null) {
                    handler.postDelayed(this, 5000);
                } else {
                    finishLockTaskIfIdle();
                }
            }
        };
        handler.post(checkRunnable);
    }

    private void showBedtimeCurfew(BlockPeriod curfewBlockPeriod) {
        String curfewEndTime = timeFormatter.print(curfewBlockPeriod.getEnd());
        String curfewStartTime = timeFormatter.print(curfewBlockPeriod.getStart());
        String curfewMessage = getString(R.string.limit_exceeded_bedtime_curfew_lights_out_screen_message, curfewStartTime, curfewEndTime);
        messageView.setText(curfewMessage);
        titleView.setText(R.string.limit_exceeded_bedtime_curfew_lights_out_screen_title);
        cancelButton.setVisibility(View.INVISIBLE);
    }

    private void showPauseCountdown() {

        // Counts down from the remaining pause time in 1000 ms ticks and rewrites the message on
        // each tick. The check loop, not this timer, closes the activity.
        long duration = pauseManager.getRemaining().getMillis();
        messageView.setText(formatPauseMessage(duration));
        titleView.setText(R.string.lock_task_pause_title);

        countdown = new CountDownTimer(duration, 1000L) {

            @Override
            public void onFinish() {
                messageView.setText(R.string.screen_instant_pause_finished);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                messageView.setText(formatPauseMessage(millisUntilFinished));
            }
        };

        countdown.start();
    }

    /**
     * An instant duration gives the instant-pause text with the message, or an empty string when
     * there is no message. Any other duration gives the message plus the formatted time, or the
     * time alone when the message is null or empty.
     */
    private String formatPauseMessage(long duration) {

        if (DurationFormat.isInstant(duration)) {
            if (pauseManager.getMessage() != null && !pauseManager.getMessage().isEmpty()) {
                return getString(R.string.lock_task_instant_pause_message, pauseManager.getMessage());
            } else {
                return "";
            }
        } else {
            String durationText = DurationFormat.format(duration);
            if (pauseManager.getMessage() != null && !pauseManager.getMessage().isEmpty()) {
                return getString(R.string.lock_task_pause_message, pauseManager.getMessage(), durationText);
            } else {
                return getString(R.string.lock_task_pause_message_time_only, durationText);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuHandler.handleMenuItem(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null)
            countdown.cancel();
        super.onDestroy();
    }
}
