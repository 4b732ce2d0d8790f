package com.calderio.services.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.calderio.R;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.limiter.handlers.LocationPermissionChecker;

import java.io.IOException;
import java.util.Arrays;

/**
 * Job 2051: fetches the account's status into the account_* preferences that the limiter, the
 * location and monitor checks and the premium settings screens read.
 */
public class AccountSyncService extends AbstractSTIntentService {
  private static final TaggedLogger LOG = TaggedLogger.forTag("AccountSyncService");

  @Override
  protected void handleIntent(Intent intent) {
    try {
      AccountStatus status = EndpointFactory.create(this).getAccountStatus();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      boolean geolocation = Boolean.TRUE.equals(status.getGeolocationActivated());
      prefs.edit()
          .putBoolean(getString(R.string.account_disable_all_limiting_key), Boolean.TRUE.equals(status.getDisableAllLimiting()))
          .putBoolean(getString(R.string.account_geolocation_activiated), geolocation)
          .putBoolean(getString(R.string.account_disable_geolocation_activiation_key), !geolocation)
          .putString(getString(R.string.account_geolocation_subs_status_key), status.getGeolocationSubsStatus())
          // As at pairing: the monitor counts only while its subscription is active or cancelling.
          .putBoolean(getString(R.string.account_monitor_enabled), Boolean.TRUE.equals(status.getMonitorEnabled())
              && ("ACTIVE".equalsIgnoreCase(status.getMonitorSubsStatus()) || "CANCELLING".equalsIgnoreCase(status.getMonitorSubsStatus())))
          .putString(getString(R.string.account_subs_status_key), status.getSubsStatus())
          // The premium features (scheduled blockers) stay locked unless the subscription is paid or on trial
          // (ACTIVE, FREE_TRIAL, CANCELLING).
          .putBoolean(getString(R.string.account_disable_scheduled_blockers_key),
              !Arrays.asList(LocationPermissionChecker.activeSubscriptionStatuses).contains(status.getSubsStatus()))
          .apply();
      LOG.info("account synced, subscription " + status.getSubsStatus());
    } catch (IOException e) {
      LOG.warnWithThrowable("account sync failed", e);
    }
  }
}
