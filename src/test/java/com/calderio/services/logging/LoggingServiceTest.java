package com.calderio.services.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.calderio.R;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.stubs.BackendStub;
import com.google.api.client.json.GenericJson;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggingServiceTest {

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    prefs.edit().putString(context.getString(R.string.settings_backend_root_url_key), backend.rootUrl())
        .putString(context.getString(R.string.settings_ntp_host_key), "127.0.0.1").apply();
    AccountStatus account = EndpointFactory.create(context).createAccount(new AccountStatus());
    prefs.edit()
        .putString(context.getString(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(context.getString(R.string.settings_rc_activation_code_key), account.getActivationCode())
        .apply();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private void setLogging(boolean enabled, int minLevel) {
    prefs.edit()
        .putBoolean(context.getString(R.string.features_client_logging_enabled_key), enabled)
        .putInt(context.getString(R.string.features_client_logging_min_level_key), minLevel)
        .apply();
  }

  @Test
  public void statementsAreUploadedOnlyWhileClientLoggingIsOn() {
    TaggedLogger logger = TaggedLogger.forTag("LoggingServiceTest");
    setLogging(false, android.util.Log.VERBOSE);
    logger.info("while off");
    LoggingService.flush();
    assertTrue(backend.received("POST clientLogs").isEmpty());

    setLogging(true, android.util.Log.INFO);
    logger.debug("below the minimum level");
    logger.errorWithThrowable("while on", new IllegalStateException("broken"));
    LogGate.logIfEnabled("Gate", "diagnostic");
    LoggingService.flush();

    List<GenericJson> uploads = backend.received("POST clientLogs");
    assertEquals(1, uploads.size());
    List<?> items = (List<?>) uploads.get(0).get("items");
    assertEquals(2, items.size());
    Map<?, ?> error = (Map<?, ?>) items.get(0);
    assertEquals("ERROR", error.get("level"));
    assertEquals("LoggingServiceTest", error.get("tag"));
    assertTrue(error.get("msg").toString().endsWith(": while on"));
    assertTrue(error.get("stack").toString().contains("IllegalStateException: broken"));
    assertEquals("Gate", ((Map<?, ?>) items.get(1)).get("tag"));
  }
}
