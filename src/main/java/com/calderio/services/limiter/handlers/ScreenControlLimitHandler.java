/*
 * Blocks apps during an active screen pause. The limit exception's message shows the pause message
 * and, for timed pauses, the remaining time. Exempt system packages, launcher activities and, when
 * the emergency-call setting is on, emergency packages return true instead of being blocked.
 * Before blocking, it either clears a picture-in-picture window and relaunches that app, or flags
 * a matching multi-window pending block. While the pause is active it also reports to the base
 * class that the chain stops.
 */
package com.calderio.services.limiter.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calderio.DurationFormat;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.multiwindow.MultiWindowController;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.services.accessibility.model.MultiWindowPopupState;
import com.calderio.services.accessibility.model.PipModeState;
import com.calderio.services.limiter.exceptions.LimitReachedException;
import com.calderio.services.limiter.overlays.BlockedAppCustomization;
import com.calderio.services.logging.LogGate;
import com.calderio.services.sync.AccountUserSyncService;

public class ScreenControlLimitHandler extends AbstractLimiter {

    private static final TaggedLogger LOG = TaggedLogger.forTag("ScreenControlLimitHandler");

    /**
     * Holds the pause state. isSelfActive, stopsChain and enforce all read isActive from it, so
     * they agree at any moment.
     */
    private final ScreenControl screenBreakState;
    private final Context context;
    private final AndroidSystem system;
    private final SharedPreferences preferences;

    ScreenControlLimitHandler(Context context, AndroidSystem system) {
        this.context = context;
        this.system=system;
        // The default preferences are fetched here rather than passed in, unlike the other
        // handlers built by the factory.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        screenBreakState = ScreenControlFactory.getInstance(context);
        LOG.debug("Instantiated ScreenControlLimitHandler");
    }

    @Override
    protected boolean isSelfActive() {
        boolean active = screenBreakState.isActive();
        LogGate.logIfEnabled("ScreenControlLimitHandler", "isActiveInternal returns " + active);
        return active;
    }

    @Override
    protected boolean stopsChain() {
        boolean isOverride = screenBreakState.isActive();
        LogGate.logIfEnabled("ScreenControlLimitHandler", "isOverride returns "  + isOverride);
        return isOverride;
    }

    /**
     * Builds one of two message shapes. An instant pause gets fixed text, optionally with the
     * custom message. A timed pause gets the remaining time formatted against the full duration. A
     * message that is null or empty counts as absent.
     */
    private String buildPauseMessage() throws LimitReachedException {
        long duration = screenBreakState.getDuration();
        if (DurationFormat.isInstant(duration)) {
            if (screenBreakState.getMessage() != null && !screenBreakState.getMessage().isEmpty()) {
                return context.getResources().getString(R.string.screen_instant_pause_text_with_message, screenBreakState.getMessage());
            } else {
                return context.getResources().getString(R.string.screen_instant_pause_text);
            }
        } else {
            long remaining = screenBreakState.getRemaining().getMillis();
            String text = DurationFormat.formatRemaining(remaining, duration);
            if (screenBreakState.getMessage() != null && !screenBreakState.getMessage().isEmpty()) {
                return context.getResources().getString(R.string.limit_exceeded_screen_break_with_message, screenBreakState.getMessage(), text);
            } else {
                return context.getResources().getString(R.string.limit_exceeded_screen_break, text);
            }
        }
    }

    @Override
    protected boolean enforce(AppEvent appEvent) throws LimitReachedException {
        // Enforces only while the pause is active, not playing and not recently started. Otherwise
        // the event passes with false.
        if (screenBreakState.isActive() && (!screenBreakState.isPlaying() && !screenBreakState.hasRecentlyStarted())) {
            // Exempt packages and launcher classes return true here, with no exception.
            if (LimitHandler.EXEMPT_PACKAGES.contains(appEvent.getPackageName()) ||
                    system.isLauncherApp(appEvent.getClassName())) {
                return true;
            }

            //if rc is enabled then check for rc exempt apps
            if (preferences.getBoolean(context.getResources().getString(R.string.settings_rc_emergency_call_enabled_key), false) &&
                    AccountUserSyncService.EMERGENCY_PACKAGES.contains(appEvent.getPackageName())) {
                return true;
            }

            try {

                MultiWindowController multiWindowController = MultiWindowController.getInstance(system.getContext());
                PipModeState pipModeState = multiWindowController.getPictureInPictureState();
                MultiWindowPopupState multiWindowPopupState = multiWindowController.getPendingBlock();
                boolean isMultiWindow = multiWindowPopupState.isMultiWindow();

                    // When picture-in-picture is active for any package except one hard-coded
                    // package, the PiP window is cleared and the event's app is relaunched as a
                    // new, cleared task. The thread then waits 300 ms.
                    if (pipModeState.isPipActive() && !appEvent.getPackageName().equals("com.whatsapp")) {
                        multiWindowController.clearPictureInPicture();
                        Intent intent = system.getLaunchIntentForPackagename(appEvent.getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Thread.sleep(300);

                    } else if (isMultiWindow && multiWindowPopupState.getWindowName().equalsIgnoreCase(appEvent.getPackageName())) {
                        multiWindowController.setPendingBlockEnabled(true);
                        multiWindowController.clearPendingBlock();
                    }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
            // Reached for every non-exempt event while the pause applies, whether or not the
            // window handling succeeded.
            throw new LimitReachedException(buildPauseMessage(), BlockedAppCustomization.PAUSE);
        }
        return false;
    }
}
