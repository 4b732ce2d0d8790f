/*
 * While a screen pause is active and playing, blocks nothing, not even what later blockers choose.
 * It sets the next check for when the pause ends. Otherwise it hands both questions on to the rest
 * of the chain.
 */
package com.calderio.services.appblocker;

import android.content.Context;

import com.calderio.android.AndroidSystem;
import com.calderio.domain.time.Clock;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;

import java.util.Collections;
import java.util.Set;

import org.joda.time.Duration;

class PauseBlocker extends ChainedBlocker {
    private final Context context;

    PauseBlocker(Context context, AndroidSystem system, Clock clock) {
        super(clock);

        this.context = context;
    }

    @Override
    public BlockTiming getNextCheck() {
        // While the pause plays, the next check is when its remaining time runs out. For example,
        // 10 minutes left at 16:00 gives 16:10. The later blockers' times are not consulted.
        ScreenControl screenControl = ScreenControlFactory.getInstance(context);
        if (screenControl.isActive() && screenControl.isPlaying()) {
            Duration remaining = screenControl.getRemaining();
            return new BlockTiming(clock.now().plus(remaining), 0);
        }

        return super.getNextCheck();
    }

    @Override
    public Set<String> getBlockedPackages() {
        ScreenControl screenControl = ScreenControlFactory.getInstance(context);
        if (screenControl.isActive() && screenControl.isPlaying()) {
            return Collections.emptySet();
        }

        if (nextBlocker != null) {
            return nextBlocker.getBlockedPackages();
        }

        return Collections.emptySet();
    }
}
