package com.calderio.domain.time;

import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import com.calderio.R;
import com.calderio.util.NtpClient;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app clock on network time. The time server is asked in the background, never on the
 * caller's thread; until it has answered, and while it does not answer, the clock gives the
 * system time. The host is the string ntp_host unless the preference settings_ntp_host overrides
 * it.
 */
class NtpClock implements Clock {
  /**
   * Passed to the client as the longest wait for one answer from the server.
   */
  private static final int TIMEOUT_MILLIS = 5000;
  // Network time is asked again every six hours after an answer, and a minute after a failure.
  private static final long RESYNC_MILLIS = 6 * 60 * 60 * 1000L;
  private static final long RETRY_MILLIS = 60 * 1000L;

  /**
   * Server time in milliseconds at the realtime of the last answer.
   */
  private static final class Sync {
    final long serverMillis;
    final long realtime;

    Sync(long serverMillis, long realtime) {
      this.serverMillis = serverMillis;
      this.realtime = realtime;
    }
  }

  /**
   * Package-visible so that ClockFactory can tell whether this clock belongs to the current
   * application.
   */
  final Context context;
  private final AtomicBoolean syncing = new AtomicBoolean();
  /**
   * Volatile: written by the sync thread, read by any thread that calls nowMillis.
   */
  private volatile Sync lastSync;
  // Realtime of the last attempt; Long.MIN_VALUE until the first one.
  private volatile long lastAttemptRealtime = Long.MIN_VALUE;
  /**
   * Picks between the one-minute retry and the six-hour resync when deciding whether a new attempt
   * is due.
   */
  private volatile boolean lastAttemptFailed;

  NtpClock(Context context) {
    this.context = context;
  }

  @Override
  public DateTime now() {
    return new DateTime(nowMillis(), getTimeZone());
  }

  @Override
  public long nowMillis() {
    requestSyncIfDue();
    Sync sync = lastSync;
    if (sync == null) {
      return System.currentTimeMillis();
    }
    // Elapsed realtime keeps counting when the system clock is changed, so the offset from the
    // last answer stays valid. For example, server time 1,000,000 at realtime 500 and realtime now
    // 2,500 gives 1,002,000.
    return sync.serverMillis + (SystemClock.elapsedRealtime() - sync.realtime);
  }

  @Override
  public DateTimeFormatter getTimeFormatter() {
    return DateTimeFormat.forPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a");
  }

  @Override
  public DateTimeZone getTimeZone() {
    // Read each time, so that a change of the device's zone is followed.
    return DateTimeZone.forTimeZone(TimeZone.getDefault());
  }

  private void requestSyncIfDue() {
    long attempt = lastAttemptRealtime;
    // No attempt yet means a sync is due at once. MIN_VALUE is checked before subtracting, because
    // realtime minus MIN_VALUE would overflow.
    if (attempt != Long.MIN_VALUE
        && SystemClock.elapsedRealtime() - attempt < (lastAttemptFailed ? RETRY_MILLIS : RESYNC_MILLIS)) {
      return;
    }
    // Only one sync thread runs at a time; callers meanwhile keep getting the previous time, or
    // system time before any answer.
    if (syncing.compareAndSet(false, true)) {
      Thread thread = new Thread(() -> {
        try {
          sync();
        } finally {
          syncing.set(false);
        }
      }, "NtpClock");
      // Daemon, so a slow server does not hold the JVM open.
      thread.setDaemon(true);
      thread.start();
    }
  }

  /**
   * Asks the time server once, on the calling thread, and keeps its time when it answers.
   */
  boolean sync() {
    String host = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(context.getString(R.string.settings_ntp_host_key), context.getString(R.string.ntp_host));
    NtpClient client = new NtpClient();
    boolean answered = client.requestTime(host, TIMEOUT_MILLIS);
    if (answered) {
      // Pairs the server time with the realtime the client recorded for it, not with the moment
      // this line runs.
      lastSync = new Sync(client.getServerTime(), client.getLastSyncRealtime());
    }
    lastAttemptFailed = !answered;
    // Set on failure too, so a silent host is asked once a minute rather than on every call.
    lastAttemptRealtime = SystemClock.elapsedRealtime();
    return answered;
  }
}
