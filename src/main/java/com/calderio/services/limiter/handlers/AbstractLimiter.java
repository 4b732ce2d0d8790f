package com.calderio.services.limiter.handlers;

import com.calderio.android.event.AppEvent;
import com.calderio.services.limiter.exceptions.BaseLimiterException;

/**
 * A chain of responsibility: each limiter may block or throw, then passes the event on unless
 * stopsChain() is true.
 */
public abstract class AbstractLimiter implements LimitHandler {
    private LimitHandler nextLimiter;
    private boolean selfActive = false;

    /**
     * isActive() must be called before this, because selfActive holds only the value cached by
     * that call and starts false.
     */
    @Override
    public final boolean isBlocked(final AppEvent event) throws BaseLimiterException {
        boolean result = false;
        // Uses the state cached by the last call to isActive().
        if (selfActive) {
            result = enforce(event);
        }
        if (!stopsChain() && nextLimiter != null) {
            // The short-circuit means that once an earlier limiter reports blocked, later limiters
            // are not asked; a throw in enforce() also ends the chain.
            result = result || nextLimiter.isBlocked(event);
        }
        return result;
    }

    @Override
    public final LimitHandler setNext(final LimitHandler nextLimitHandler) {
        nextLimiter = nextLimitHandler;
        // This returns the added handler so calls can be chained: a.setNext(b).setNext(c).
        return nextLimitHandler;
    }

    @Override
    public final boolean isActive() {
        selfActive = isSelfActive();
        // isSelfActive() runs before the next limiter, so every limiter in the chain refreshes its
        // cache even when an earlier one is already active.
        return (nextLimiter != null) ? nextLimiter.isActive() || selfActive : selfActive;
    }

    /**
     * Whether or not subsequent limiters in the chain will be continue checking for blockage.
     * @return true if limiters after this one should not be checked.
     */
    abstract protected boolean stopsChain();

    /**
     * Whether or not this limiter should check for blockage.
     * @return true if this limiter should check for blockage.
     */
    abstract protected boolean isSelfActive();

    /**
     * Whether or not this limiter considers the event to be blocked, throws a {@link BaseLimiterException}
     * if the event is blocked.
     * @param event    passed in by the chain
     * @return true iff this limiter considers the event to be blocked
     * @throws BaseLimiterException thrown by the relevant limiter if the event is blocked.
     */
    protected abstract boolean enforce(final AppEvent event) throws BaseLimiterException;
}
