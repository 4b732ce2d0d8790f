/*
 * Decides whether a location sample holds a usable fix: both coordinates must be present, they
 * must not both be zero, and the timestamp must be nonzero.
 */
package com.calderio.screencontrol;

import com.appspot.screentimelabs.screentime.model.LocationSample;

public class QuotaValidator {
    public static boolean isLocationSet(LocationSample locationSample) {
        if(locationSample.getLat() == null) {
            return false;
        }
        if(locationSample.getLongitude() == null) {
            return false;
        }
        // A position of exactly 0,0 counts as unset
        if(locationSample.getLat() == 0 && locationSample.getLongitude() == 0) {
            return false;
        }

        // A timestamp of 0 means the sample was never stamped.
        if(locationSample.getTs() == 0) {
            return false;
        }

        return true;
    }
}
