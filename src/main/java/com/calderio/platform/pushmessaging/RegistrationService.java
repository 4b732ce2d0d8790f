package com.calderio.platform.pushmessaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.appspot.screentimelabs.screentime.model.Device;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.services.AbstractSTIntentService;

import org.joda.time.DateTime;

/**
 * Gets the push token and gives it to the backend twice: first as a push registration, then as the
 * device's gcmRegId. After a run that succeeds, further runs are skipped for 20 minutes.
 */
public class RegistrationService extends AbstractSTIntentService {

    private BackoffRequest<String> tokenRequest = new TokenRequest(this);
    private BackoffRequest<Device> userRequest = new UserRequest(this);
    private BackoffRequest<Void> deviceRegistrationRequest = new DeviceRegistrationRequest(this);
    private BackoffRequest<Void> deviceUpdateRequest = new DeviceUpdateRequest(this);

    AndroidSystem androidSystem;
    private Clock timeSource;
    /** Kept across instances, as the service stops itself whenever its queue is empty. */
    private static DateTime lastSyncTime = new DateTime(0);
    private int failureCount;
    SharedPreferences preferences;

    /**
     * Up to 5 tries, sleeping 2^n seconds after each failure (2, 4, 8, 16, 32), about 62 s in all
     * before it gives up.
     */
    private static <T> T retryWithBackoff(BackoffRequest<T> request, String token) throws BackoffException {
        int tryCount = 1;
        int maxTries = 5;
        while (tryCount <= maxTries) {
            try {
                return request.execute(token);
            } catch (Exception e) {
                try {
                    Thread.sleep((long) Math.pow(2, tryCount) * 1000);
                } catch (InterruptedException ie) {
                    // An interrupt cuts that pause short, and the next try follows at once.
                    Log.w("GcmRegistrationService", "Failed to sleep in exponential backoff");
                }
                tryCount++;
            }
        }
        throw new BackoffException();
    }

    private boolean needsRegistration() {
        // The same private file that getGcmPreferences returns; it holds registration_id and
        // appVersion.
        SharedPreferences prefs = getSharedPreferences("GcmRegistrationService", Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registration_id", null);
        // With no stored token, registration is forced without asking the backend.
        if (registrationId == null) {
            return true;
        }
        try {
            // If the backend cannot be reached, this falls through to the version check instead of
            // forcing registration.
            Device device = retryWithBackoff(userRequest, null);
            // The backend's gcmRegId must equal the stored token exactly; a null, empty or
            // different value forces registration.
            if (device.getGcmRegId() == null || device.getGcmRegId().isEmpty() || !device.getGcmRegId().equals(registrationId)) {
                return true;
            }
        } catch (Exception e) {
            Log.e("GcmRegistrationService", "Problem getting user from backend", e);
        }
        // MIN_VALUE stands for a version never stored, so any real version code differs and
        // registration runs again.
        return prefs.getInt("appVersion", Integer.MIN_VALUE) != androidSystem.getCurrentVersion();
    }

    static SharedPreferences getGcmPreferences(RegistrationService service) {
        return service.getSharedPreferences("GcmRegistrationService", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        androidSystem = AndroidSystemProvider.get(this);
        timeSource = ClockFactory.getInstance(this);
        failureCount = 0;
        super.onCreate();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Skips the run when offline or within 20 minutes of the last successful sync.
        if (!androidSystem.isNetworkConnected() || timeSource.now().isBefore(lastSyncTime.plusMinutes(20))) {
            // A skipped run is not requeued; the next enqueue decides again.
            return;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to disabled when set-up has not stored the switch.
        boolean enabled = preferences.getBoolean(getString(R.string.settings_rc_enabled_switch_key), false);
        // A refresh extra forces registration even while remote control is disabled.
        if (intent.hasExtra("com.calderio.gcm.refresh") || (enabled && needsRegistration())) {
            try {
                String regId = retryWithBackoff(tokenRequest, null);
                // Must follow the token request, because both later requests send the token it
                // returned.
                retryWithBackoff(deviceRegistrationRequest, regId);
                retryWithBackoff(deviceUpdateRequest, regId);
                // Set only after all three steps succeed, so a failed run leaves the next one free
                // to try again at once.
                lastSyncTime = timeSource.now();
                failureCount = 0;
            } catch (BackoffException be) {
                failureCount++;
                // Requeues the same intent up to 9 times; the counter lives only as long as this
                // service instance.
                if (failureCount < 10) {
                    // The requeued intent keeps its extras, so a forced refresh stays forced.
                    enqueueJob(this, intent, RegistrationService.class, 2061);
                }
            }
        }
    }
}
