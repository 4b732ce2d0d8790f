/*
 * Holds the next link and the clock. With no next link, the next check falls back to 12 hours from
 * now, with no warning.
 */
package com.calderio.services.appblocker;

import com.calderio.domain.time.Clock;

public abstract class ChainedBlocker implements Blocker {
    protected Blocker nextBlocker;
    protected final Clock clock;


    ChainedBlocker(Clock clock) {
        this.clock = clock;
    }

    @Override
    public BlockTiming getNextCheck() {

        if (nextBlocker != null) {
            return nextBlocker.getNextCheck();
        }

        return new BlockTiming(clock.now().plusHours(12), 0);
    }

    /**
     * Returns the link it was given, so the caller can attach the following link to it.
     */
    @Override
    public final Blocker chain(Blocker blocker) {
        nextBlocker = blocker;
        return blocker;
    }

}
