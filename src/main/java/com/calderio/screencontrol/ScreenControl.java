/*
 * Contract for the current screen-control command: start records it, stop clears it, and the other
 * methods report its message, action and timing.
 */
package com.calderio.screencontrol;

import android.content.Context;

import org.joda.time.Duration;

public interface ScreenControl {

    long getDuration();

    void start(String action, String message, long ts, long duration);

    String getMessage();

    boolean isPlaying();

    boolean isActive();

    Duration getRemaining();

    void stop(Context context);

    boolean hasRecentlyStarted();
}
