/*
 * Keeps one screen-control command (action, message, start time, duration and time of receipt) in
 * a private preferences file and answers timing questions about it from the app Clock. start
 * replaces whatever was stored, and stop erases it. Readers treat missing values as 0 or "", so
 * after stop the interval collapses to the epoch.
 */
package com.calderio.screencontrol;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;

public class PrefsScreenControl implements ScreenControl {
    private final SharedPreferences preferences;
    private final Clock clock;

    PrefsScreenControl(Context applicationContext) {
        this.preferences = applicationContext.getSharedPreferences("ScreenControlImpl", Context.MODE_PRIVATE);
        this.clock = ClockFactory.getInstance(applicationContext);
    }

    /**
     * Start 1000 with duration 500 gives [1000, 1500]. A duration of 0 or less gives the empty
     * interval [1000, 1000], and an empty store gives [0, 0].
     */
    private Interval getInterval() {
        long start = preferences.getLong("start", 0);
        long duration = preferences.getLong("duration", 0);
        long end = duration > 0 ? start + duration : start;
        return new Interval(start, end);
    }

    @Override
    public long getDuration() {
        return preferences.getLong("duration", 0);
    }

    @Override
    public void start(String action, String message, long ts, long duration) {
        // Clearing first keeps any key from an earlier command from surviving into this one.
        SharedPreferences.Editor editor = preferences.edit().clear();
        editor.putString("action", action);
        editor.putString("message", message);
        editor.putLong("start", ts);
        editor.putLong("duration", duration);
        // Records when the command arrived, per the app clock, separately from the command's own
        // start time ts.
        editor.putLong("received", clock.now().getMillis());
        editor.apply();
    }

    @Override
    public String getMessage() {
        return preferences.getString("message", "");
    }

    @Override
    public boolean isPlaying() {
        // Only an action of exactly "play" counts, and after stop the action reads as "".
        return preferences.getString("action", "").equals("play");
    }

    @Override
    public Duration getRemaining() {
        // Goes negative once the end has passed: with now 1600 and end 1500 the result is -100 ms.
        return new Duration(clock.now(), getInterval().getEnd());
    }

    @Override
    public void stop(Context context) {
        preferences.edit().clear().apply();
    }

    @Override
    public boolean hasRecentlyStarted() {
        final DateTime now = clock.now();
        final DateTime start = getInterval().getStart();
        // True during the first 5 seconds after start, and also whenever the start lies in the
        // future.
        return now.isBefore(start.plusSeconds(5));
    }

    @Override
    public boolean isActive() {
        final DateTime now = clock.now();
        final DateTime end = getInterval().getEnd();
        // After stop the end reads as epoch 0, so this returns false.
        return now.isBefore(end);
    }
}
