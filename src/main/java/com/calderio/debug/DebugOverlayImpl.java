/*
 * Shows a full-screen debug window that cannot be touched, listing process, clock and component
 * statuses, and keeps its text current. All view changes go through one Handler whose callback
 * handles three message codes: 8088111 inflates and adds the window, 8088112 removes it, and
 * 8088113 rewrites its text. isShowing reports whether the overlay field is non-null. The status
 * setters store a string and post a refresh only while the window is shown. show and hide persist
 * the on-screen flag before posting, so the constructor can bring the window back when the flag
 * was left on.
 */
package com.calderio.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.process.ProcessKiller;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.domain.time.ClockFactory;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Instant;

class DebugOverlayImpl implements DebugOverlay {

  private final Handler handler;
  private final ProcessKiller appStatus;
  private final SharedPreferences prefs;
  private final WindowManager windowManager;

  /**
   * Null whenever no window is attached; set on a successful add and cleared on hide or on a
   * failed add.
   */
  private View overlay;
  private String accessibilityStatus;
  private String limiterStatus;
  private String recorderStatus;

  DebugOverlayImpl(final Context context) {
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    appStatus = ProcessKillerProvider.getInstance(context);

    final AndroidSystem system = AndroidSystemProvider.get(context);

    // Handler(Callback) binds to the looper of the constructing thread, so inflating, adding,
    // removing and text updates all run there, in posting order.
    this.handler =
        new Handler(new Handler.Callback() {

          @SuppressLint("SetTextI18n")
          private void refreshViews() {
            // A refresh queued before a pending hide has run finds the field null by the time it
            // is processed, and must then do nothing.
            if (overlay == null) {
              return;
            }

            ((TextView)overlay.findViewById(R.id.heading)).setText("ScreenTime Debug");

            DateTime appTime = ClockFactory.getInstance(context).now();
            final String formattedDate = appTime.toString("HH:mm:ss");
            final Instant now = new Instant(System.currentTimeMillis());
            // Positive when the app clock is behind system time: app time 12:00:00.000 with system
            // time 12:00:02.000 gives 2000 ms.
            final Duration offset = new Duration(appTime, now);
            final int pid = android.os.Process.myPid();

            ((TextView)overlay.findViewById(R.id.faf))
              .setText(String.format("FAF: %s", appStatus.getStatus()));

            ((TextView)overlay.findViewById(R.id.status))
              .setText(String.format("PID: %s Time: %s [%s ms]",
                                     pid,
                                     formattedDate,
                                     offset.getMillis()));

            ((TextView)overlay.findViewById(R.id.limiter))
              .setText("Limiter: " +
                       (limiterStatus == null ? "Not ready yet" : limiterStatus));

            ((TextView)overlay.findViewById(R.id.session))
              .setText("Recorder: " +
                       (recorderStatus != null ? recorderStatus : "Not ready yet"));

            ((TextView)overlay.findViewById(R.id.accessibility))
                .setText("Accessibility: " +
                        (accessibilityStatus == null ? "Not started" : accessibilityStatus));
          }

          @Override
          public boolean handleMessage(final Message message) {
            // The null check keeps a second show from adding another window while one is attached.
            if (message.what == 8088111 && overlay == null) {
              try {
                overlay = View.inflate(context, R.layout.on_screen_debug_overlay, null);
                // The window is full-screen, transparent, and neither touchable nor focusable, so
                // input passes to whatever lies beneath. Its type is the application overlay type
                // from Android O on, and the system overlay type before that.
                final WindowManager.LayoutParams params =
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                                                   WindowManager.LayoutParams.MATCH_PARENT,
                                                   system.isSdkAtLeast(Build.VERSION_CODES.O) ?
                                                       WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                                                       WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                                                   WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                                       | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                                       | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                                   PixelFormat.TRANSPARENT);

                windowManager.addView(overlay, params);
                // Fills the new window at once with any statuses that were stored while it was
                // hidden.
                refreshViews();
              } catch (Exception e) {
                // The field was assigned before addView, so it is reset here; otherwise isShowing
                // would report true for a window that was never added, and later shows would be
                // skipped.
                overlay = null;
                Toast.makeText(context, "Unable to show debug. Draw over apps permission may be disabled.",
                               Toast.LENGTH_LONG)
                     .show();
              }
            } else if (message.what == 8088112 && overlay != null) {
              windowManager.removeView(overlay);
              overlay = null;
            } else if (message.what == 8088113) {
              refreshViews();
            }

            // Returning false leaves the message unclaimed, so the Handler's own handleMessage
            // still runs afterward.
            return false;
          }
        });

    // Restores the overlay at construction when the persisted flag was left on.
    if (prefs.getBoolean("onScreenDebug", false)) {
      show();
    }
  }

  @Override
  public void setRecorderStatus(final String status) {
    recorderStatus = status;

    // While hidden the value is only stored; the refresh that follows a later add picks it up.
    if (isShowing()) {
      handler.sendEmptyMessage(8088113);
    }
  }

  @Override
  public void setLimiterStatus(final String status) {
    limiterStatus = status;

    if (isShowing()) {
      handler.sendEmptyMessage(8088113);
    }
  }

  @Override
  public void hide() {
    // The flag is written even when no window is attached, so the next construction stays hidden.
    prefs.edit().putBoolean("onScreenDebug", false).apply();
    handler.sendEmptyMessage(8088112);
  }

  @Override
  public boolean isShowing() {
    return overlay != null;
  }

  @Override
  public void setAccessibilityStatus(final String status) {
    accessibilityStatus = status;

    if (isShowing()) {
      handler.sendEmptyMessage(8088113);
    }
  }

  @Override
  public void show() {
    // The flag is set to true before the add is attempted, and a failed add does not clear it, so
    // the constructor tries again next time.
    prefs.edit().putBoolean("onScreenDebug", true).apply();
    handler.sendEmptyMessage(8088111);
  }
}
