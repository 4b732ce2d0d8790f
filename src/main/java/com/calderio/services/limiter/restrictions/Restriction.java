package com.calderio.services.limiter.restrictions;

/**
 * A restriction that a limiter exception stands for.
 */
public interface Restriction {
}
