package com.calderio.services.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.Features;
import com.appspot.screentimelabs.screentime.model.Schedule;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.calderio.android.event.AppEvent;
import com.calderio.db.AppSessionProvider;
import com.calderio.debug.DebugOverlay;
import com.calderio.debug.DebugOverlayFactory;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.limiter.exceptions.BlockedAppException;
import com.calderio.services.limiter.handlers.LimitHandler;
import com.calderio.services.limiter.handlers.LimitHandlerFactory;
import com.calderio.services.recorder.SessionRecorderService;
import com.calderio.stubs.BackendStub;
import com.google.api.client.json.GenericJson;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The sync services, run as their job would run them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncServicesTest {

  private static final String GAME = "com.example.game";

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;
  private String accountId;
  private String userId;

  @Before
  public void setUp() throws Exception {
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    prefs.edit().putString(key(R.string.settings_backend_root_url_key), backend.rootUrl()).apply();
    // The device's identity as set-up leaves it.
    AccountEndpoint endpoint = EndpointFactory.create(context);
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    accountId = account.getId();
    prefs.edit().putString(key(R.string.settings_rc_parent_account_id_key), accountId)
        .putInt(key(R.string.settings_rc_activation_code_key), account.getActivationCode()).apply();
    endpoint.createParent(new UserAccount().setEmail("parent@example.com").setPassword("secret"));
    userId = endpoint.createUser(new Settings2()).getId();
    prefs.edit().putString(key(R.string.settings_rc_user_id_key), userId).apply();
    String deviceId = endpoint.registerDevice(new Device().setUuid("uuid-1")).getId();
    prefs.edit().putString(key(R.string.settings_rc_device_id_key), deviceId).apply();
  }

  @After
  public void tearDown() {
    backend.stop();
    LimitHandlerFactory.setHandler(null);
  }

  private String key(int id) {
    return context.getString(id);
  }

  private boolean limiterBlocks(String packageName) throws Exception {
    LimitHandler chain = LimitHandlerFactory.getHandler(context);
    chain.isActive();
    try {
      chain.isBlocked(new AppEvent(packageName, packageName + ".Main", System.currentTimeMillis()));
      return false;
    } catch (BlockedAppException e) {
      return true;
    }
  }

  @Test
  public void theParentsSettingsAndSchedulesReachThePrefsAndWhatTheLimiterBlocks() throws Exception {
    ComponentName game = new ComponentName(GAME, GAME + ".Main");
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(game);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(game, launcher);
    backend.changeUser(userId, new Settings2().setBlockedAppsEnabled(true)
        .setBlockedAppPackageNames(Collections.singletonList(GAME)).setDailyLimitDuration("01:30"));
    backend.setSchedules(userId, new Schedule().setName("Homework").setEnabled(true).setStart("16:00")
        .setEnd("17:00").setDays(Arrays.asList("1", "3")).setRestrictedApps(Collections.singletonList(GAME)));
    assertFalse(limiterBlocks(GAME));

    Robolectric.setupService(AccountUserSyncService.class).handleIntent(new Intent());

    assertTrue(prefs.getBoolean(key(R.string.settings_blocked_apps_enabled_key), false));
    assertTrue(prefs.getBoolean(key(R.string.settings_blocked_apps_individual_key_prefix) + GAME, false));
    assertEquals("01:30", prefs.getString(key(R.string.settings_app_limit_duration_key), null));
    String id = prefs.getStringSet(key(R.string.settings_schedule_id_key), null).iterator().next();
    assertEquals("Homework", prefs.getString(id + key(R.string.settings_schedule_name_key), null));
    assertEquals(new HashSet<>(Arrays.asList("1", "3")), prefs.getStringSet(id + key(R.string.settings_schedule_days_key), null));
    assertTrue(prefs.getBoolean(GAME + id, false));
    assertTrue(limiterBlocks(GAME));

    // The parent unblocks the app and removes the schedule: their keys go.
    backend.changeUser(userId, new Settings2().setBlockedAppPackageNames(Collections.<String>emptyList()));
    backend.setSchedules(userId);
    Robolectric.setupService(AccountUserSyncService.class).handleIntent(new Intent());

    assertFalse(prefs.contains(key(R.string.settings_blocked_apps_individual_key_prefix) + GAME));
    assertTrue(prefs.getStringSet(key(R.string.settings_schedule_id_key), null).isEmpty());
    assertFalse(prefs.contains(id + key(R.string.settings_schedule_name_key)));
    assertFalse(prefs.contains(GAME + id));
    assertFalse(limiterBlocks(GAME));
  }

  @Test
  public void theAccountStatusKeepsPremiumFeaturesLockedUntilPaidAndFeaturesReachTheirPrefs() throws Exception {
    Robolectric.setupService(AccountSyncService.class).handleIntent(new Intent());
    assertEquals("INACTIVE", prefs.getString(key(R.string.account_subs_status_key), null));
    assertTrue(prefs.getBoolean(key(R.string.account_disable_scheduled_blockers_key), false));

    backend.changeAccount(accountId, new GenericJson().set("subsStatus", "FREE_TRIAL")
        .set("disableAllLimiting", true).set("monitorEnabled", true).set("monitorSubsStatus", "ACTIVE")
        .set("geolocationActivated", true).set("geolocationSubsStatus", "ACTIVE"));
    Robolectric.setupService(AccountSyncService.class).handleIntent(new Intent());
    assertFalse(prefs.getBoolean(key(R.string.account_disable_scheduled_blockers_key), true));
    assertTrue(prefs.getBoolean(key(R.string.account_disable_all_limiting_key), false));
    assertTrue(prefs.getBoolean(key(R.string.account_monitor_enabled), false));
    assertTrue(prefs.getBoolean(key(R.string.account_geolocation_activiated), false));
    assertEquals("ACTIVE", prefs.getString(key(R.string.account_geolocation_subs_status_key), null));

    backend.setFeatures(new Features().setAndroidSystemBlockers(Collections.singletonList("com.example.killer|Killer"))
        .setAndroidClientLoggingEnabled(true).setAndroidClientLoggingMinLevel(4).setWebSearchEnabled(true));
    Robolectric.setupService(FeaturesSyncService.class).handleIntent(new Intent());
    assertEquals(Collections.singleton("com.example.killer|Killer"),
        prefs.getStringSet(key(R.string.features_blocked_system_apps_key), null));
    assertTrue(prefs.getBoolean(key(R.string.features_client_logging_enabled_key), false));
    assertEquals(4, prefs.getInt(key(R.string.features_client_logging_min_level_key), 0));
    assertTrue(prefs.getBoolean(key(R.string.features_web_search_enabled_key), false));
    assertFalse(prefs.getBoolean(key(R.string.features_web_history_enabled_key), true));
  }

  @Test
  public void theDeviceIsSentOnlyWhenItChangedAndTheSettingsAreSent() throws Exception {
    Robolectric.setupService(DeviceSyncService.class).handleIntent(new Intent());
    Robolectric.setupService(DeviceSyncService.class).handleIntent(new Intent());
    assertEquals(1, backend.received("PUT device").size());
    prefs.edit().putString(key(R.string.settings_rc_device_name_key), "Tablet").apply();
    Robolectric.setupService(DeviceSyncService.class).handleIntent(new Intent());
    assertEquals(2, backend.received("PUT device").size());
    assertEquals("Tablet", EndpointFactory.create(context).getDevice().getName());

    prefs.edit().putBoolean(key(R.string.settings_app_limit_enabled_key), true)
        .putString(key(R.string.settings_app_limit_duration_key), "02:00").apply();
    ServiceController<SettingsSyncService> settings = Robolectric.buildService(SettingsSyncService.class).create().startCommand(0, 1);
    assertEquals(42, shadowOf(settings.get()).getLastForegroundNotificationId());
    for (int i = 0; i < 100 && !shadowOf(settings.get()).isStoppedBySelf(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(settings.get()).isStoppedBySelf());
    assertEquals("02:00", EndpointFactory.create(context).getUser().getDailyLimitDuration());
  }

  @Test
  public void theDevicesDebugTimeShowsTheDebugPanelWithTheLimiterAndRecorderLines() throws Exception {
    // The panel is one per process: this test's is built on its own application.
    ReflectionHelpers.setStaticField(DebugOverlayFactory.class, "instance", null);
    prefs.edit().putString(key(R.string.settings_ntp_host_key), "127.0.0.1").apply();
    ServiceController<SessionLimiterService> limiter = Robolectric.buildService(SessionLimiterService.class).create().startCommand(0, 1);
    ServiceController<SessionRecorderService> recorder = Robolectric.buildService(SessionRecorderService.class).create().startCommand(0, 1);
    String deviceId = prefs.getString(key(R.string.settings_rc_device_id_key), null);

    backend.changeDevice(deviceId, new GenericJson().set("debugUntil", Long.toString(System.currentTimeMillis() + 60000)));
    Robolectric.setupService(DeviceSyncService.class).handleIntent(new Intent());
    shadowOf(Looper.getMainLooper()).idle();
    DebugOverlay overlay = DebugOverlayFactory.getInstance(context);
    assertTrue(overlay.isShowing());
    ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    View panel = windows.getViews().get(windows.getViews().size() - 1);
    assertEquals("Limiter: started", ((TextView) panel.findViewById(R.id.limiter)).getText().toString());
    assertEquals("Recorder: started", ((TextView) panel.findViewById(R.id.session)).getText().toString());

    backend.changeDevice(deviceId, new GenericJson().set("debugUntil", Long.toString(System.currentTimeMillis() - 60000)));
    Robolectric.setupService(DeviceSyncService.class).handleIntent(new Intent());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(overlay.isShowing());
    limiter.destroy();
    recorder.destroy();
  }

  @Test
  public void recordedSessionsAndBrowserPagesAreUploadedOnce() throws Exception {
    Robolectric.setupContentProvider(AppSessionProvider.class, AppSessionProvider.AUTHORITY);
    for (long start : new long[] {1000, 5000}) {
      ContentValues session = new ContentValues();
      session.put(AppSessionProvider.APP_NAME, GAME);
      session.put(AppSessionProvider.START_TIME, start);
      session.put(AppSessionProvider.END_TIME, start + 2000);
      context.getContentResolver().insert(AppSessionProvider.CONTENT_URI, session);
    }
    // Pages seen while the features have web history and search switched off are not kept.
    WebHistorySyncService.recordPage(context, "https://www.google.com/search?q=secret");
    backend.setFeatures(new Features().setWebHistoryEnabled(true).setWebSearchEnabled(true));
    Robolectric.setupService(FeaturesSyncService.class).handleIntent(new Intent());
    WebHistorySyncService.recordPage(context, "www.google.com/search?q=cute+cats&hl=en");
    WebHistorySyncService.recordPage(context, "https://example.com/cats");

    for (int i = 0; i < 2; i++) {
      Robolectric.setupService(SessionSyncService.class).handleIntent(new Intent());
      Robolectric.setupService(WebHistorySyncService.class).handleIntent(new Intent());
      Robolectric.setupService(WebSearchSyncService.class).handleIntent(new Intent());
    }

    List<GenericJson> sessions = backend.received("POST sessions");
    assertEquals(1, sessions.size());
    List<?> sent = (List<?>) sessions.get(0).get("sessions");
    assertEquals(2, sent.size());
    assertEquals(GAME, ((Map<?, ?>) ((Map<?, ?>) sent.get(0)).get("app")).get("packageName"));
    try (Cursor unsent = context.getContentResolver().query(AppSessionProvider.CONTENT_URI, null,
        AppSessionProvider.SENT + " = ?", new String[] {"0"}, null)) {
      assertEquals(0, unsent.getCount());
    }
    List<GenericJson> history = backend.received("POST webHistory");
    assertEquals(1, history.size());
    List<?> entries = (List<?>) ((Map<?, ?>) ((List<?>) history.get(0).get("webHistory")).get(0)).get("webHistory");
    assertEquals(Arrays.asList("www.google.com/search?q=cute+cats&hl=en", "https://example.com/cats"),
        Arrays.asList(((Map<?, ?>) entries.get(0)).get("url"), ((Map<?, ?>) entries.get(1)).get("url")));
    List<GenericJson> searches = backend.received("POST webSearches");
    assertEquals(1, searches.size());
    List<?> items = (List<?>) searches.get(0).get("items");
    assertEquals(1, items.size());
    assertEquals("cute cats", ((Map<?, ?>) items.get(0)).get("search"));
  }

  @Test
  public void pagesStayQueuedWhileTheUploadFails() {
    prefs.edit().putBoolean(key(R.string.features_web_history_enabled_key), true).apply();
    WebHistorySyncService.recordPage(context, "https://example.com/");
    backend.stop();

    Robolectric.setupService(WebHistorySyncService.class).handleIntent(new Intent());

    assertEquals(1, PageQueue.peek(context, PageQueue.HISTORY).size());
  }
}
