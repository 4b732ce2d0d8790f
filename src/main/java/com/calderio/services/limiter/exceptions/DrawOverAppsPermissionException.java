package com.calderio.services.limiter.exceptions;

import com.calderio.services.limiter.restrictions.Restriction;

public class DrawOverAppsPermissionException extends BaseLimiterException {
    public DrawOverAppsPermissionException(String msg){
        super(msg);

    }

    @Override
    public Restriction getRestriction() {
        // This exception is tied to no restriction, so callers get null here.
        return null;
    }
}
