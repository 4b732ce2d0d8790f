package com.calderio.services.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.multiwindow.MultiWindowController;
import com.calderio.services.accessibility.model.MultiWindowPopupState;
import com.calderio.services.accessibility.model.PipModeState;
import com.calderio.services.limiter.activities.BlockedAppActivity;
import com.calderio.services.sync.WebFilteringSyncService;
import com.calderio.stubs.BackendStub;
import com.calderio.webfiltering.activities.WebFilteringBlockedActivity;
import com.calderio.webfiltering.core.WebFilteringController;
import com.calderio.webfiltering.db.WebFilteringDatabase;
import com.google.api.client.json.GenericJson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeAccessibilityServiceTest {

  private static final String CHROME = "com.android.chrome";
  private BackendStub backend;
  private Context context;
  private String userId;
  private ScreenTimeAccessibilityService service;

  /** The controllers and the database are process singletons; each test has its own application. */
  private static void forgetSingletons() {
    // Run in both setUp and tearDown, so a test that fails midway leaves nothing to the next one.
    // Both multi-window states are reset to "not active" with an empty title.
    ReflectionHelpers.setStaticField(WebFilteringController.class, "instance", null);
    ReflectionHelpers.setStaticField(MultiWindowController.class, "instance", null);
    ReflectionHelpers.setStaticField(MultiWindowController.class, "pendingBlock", new MultiWindowPopupState(false, ""));
    ReflectionHelpers.setStaticField(MultiWindowController.class, "pictureInPictureState", new PipModeState(false, ""));
    WebFilteringDatabase.resetInstance();
  }

  @Before
  public void setUp() throws Exception {
    forgetSingletons();
    context = RuntimeEnvironment.getApplication();
    backend = new BackendStub(0);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // commit writes at once, before the endpoint and service read these values.
    prefs.edit().putString(context.getString(R.string.settings_backend_root_url_key), backend.rootUrl()).commit();
    AccountEndpoint endpoint = EndpointFactory.create(context);
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    prefs.edit().putString(context.getString(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(context.getString(R.string.settings_rc_activation_code_key), account.getActivationCode()).commit();
    userId = endpoint.createUser(new Settings2()).getId();
    prefs.edit().putString(context.getString(R.string.settings_rc_user_id_key), userId).commit();
    // The service is created only after the account and user ids are stored.
    service = Robolectric.setupService(ScreenTimeAccessibilityService.class);
  }

  @After
  public void tearDown() {
    backend.stop();
    forgetSingletons();
  }

  /** Runs the web-filtering job as the job scheduler would. */
  private void syncWebFilter() {
    WebFilteringSyncService job = Robolectric.setupService(WebFilteringSyncService.class);
    // onHandleWork is called by reflection, which runs the job on the test thread with an empty
    // intent.
    ReflectionHelpers.callInstanceMethod(job, "onHandleWork", ClassParameter.from(Intent.class, new Intent()));
  }

  private void setWebFilter() throws Exception {
    GenericJson filter = new GenericJson();
    // Category "3" is banned. poker.example is in it but whitelisted; library.example is in
    // category 5 and passes. blocked.example has no category and is blocked only through the
    // blacklist.
    filter.set("bannedCategories", Arrays.asList("3"));
    filter.set("whitelistedFqdns", Arrays.asList("poker.example"));
    filter.set("blacklistedFqdns", Arrays.asList("blocked.example"));
    backend.setWebFilter(userId, filter);
    Map<String, Integer> domains = new HashMap<>();
    domains.put("casino.example", 3);
    domains.put("poker.example", 3);
    domains.put("dice.example", 3);
    domains.put("library.example", 5);
    backend.setWebFilteringDomains(domains);
  }

  /**
   * Hands the event to the service and waits for the threads it starts. The app's elapsed time moves
   * on between events; the web filter skips the host it has just checked for a second of real time.
   */
  private void send(AccessibilityEvent event) throws InterruptedException {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    // Threads that exist before the event are left alone. Only new threads with the default
    // "Thread-" name are joined, each for at most ten seconds, so a stuck one cannot hang the
    // test.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    service.onAccessibilityEvent(event);
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
        thread.join(10000);
      }
    }
  }

  private static AccessibilityEvent event(int type, String packageName, AccessibilityNodeInfo source) {
    AccessibilityEvent event = AccessibilityEvent.obtain(type);
    event.setPackageName(packageName);
    ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(source);
    return event;
  }

  /** Chrome shows the page's address in its url bar, without the scheme. */
  private void visit(String address) throws InterruptedException {
    AccessibilityNodeInfo urlBar = AccessibilityNodeInfo.obtain();
    urlBar.setPackageName(CHROME);
    urlBar.setViewIdResourceName("com.android.chrome:id/url_bar");
    urlBar.setText(address);
    send(event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, CHROME, urlBar));
  }

  /** The blocked-site screen started since the last call, or null. */
  private Intent nextBlockScreen() {
    Intent started;
    // Drains the started activities, skipping any other screen. Each call consumes what it reads,
    // so a later call only sees newer starts.
    while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (started.getComponent() != null
          && started.getComponent().getClassName().equals(WebFilteringBlockedActivity.class.getName())) {
        return started;
      }
    }
    return null;
  }

  @Test
  public void blocksAHostInABannedCategoryAndShowsItOnTheBlockScreen() throws Exception {
    service.onServiceConnected();
    assertTrue(ScreenTimeAccessibilityService.isConnected());
    setWebFilter();
    syncWebFilter();

    visit("casino.example/slots");

    assertEquals("http://casino.example/slots", ScreenTimeAccessibilityService.currentBrowserUrl);
    // A block both goes back and opens the block screen.
    assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
    Intent blocked = nextBlockScreen();
    assertNotNull(blocked);
    // The block screen shows only the host, without the path.
    TextView domain = Robolectric.buildActivity(WebFilteringBlockedActivity.class, blocked).setup().get()
        .findViewById(R.id.tv_blocked_domain);
    assertEquals("casino.example", domain.getText().toString());
    // Unbinding clears the connected flag.
    service.onUnbind(new Intent());
    assertFalse(ScreenTimeAccessibilityService.isConnected());
  }

  @Test
  public void whitelistedAndUnbannedHostsPassAndAHostOnlyOnTheBlacklistIsBlocked() throws Exception {
    setWebFilter();
    syncWebFilter();

    visit("poker.example/table");
    visit("www.library.example/books");
    assertNull(nextBlockScreen());

    visit("www.blocked.example");
    assertEquals("blocked.example", nextBlockScreen().getStringExtra("EXTRA_WEB_FILTERING_BLOCKED_FQDN"));
  }

  /** Visits a banned host with an unusable database file: the file goes and the job is queued. */
  private void assertPurgedAndQueued(File file, String bannedHost) throws Exception {
    JobScheduler jobs = context.getSystemService(JobScheduler.class);
    // Cleared so the pending job found below can only come from this visit.
    jobs.cancelAll();
    visit(bannedHost);
    // An unusable database blocks nothing; the file is deleted instead.
    assertNull(nextBlockScreen());
    assertFalse(file.exists());
    assertNotNull(shadowOf(jobs).getPendingJob(2069));
    // Downloads the database again so the next step starts from a usable file.
    syncWebFilter();
  }

  @Test
  public void aCorruptDatabaseFileIsPurgedAndDownloadedAgain() throws Exception {
    setWebFilter();
    syncWebFilter();
    File file = context.getDatabasePath(WebFilteringDatabase.WEBFILTERING_DB_NAME);
    byte[] damaged = Files.readAllBytes(file.toPath());
    // The first 4096 bytes stay intact. Each later byte gets its offset's low byte: offset 4097
    // becomes 1, offset 4352 becomes 0.
    for (int i = 4096; i < damaged.length; i++) {
      damaged[i] = (byte) i;
    }
    Files.write(file.toPath(), damaged);
    assertPurgedAndQueued(file, "casino.example");

    // A database that Room refuses (no identity hash) is purged as well.
    WebFilteringDatabase.getDatabase(context).close();
    SQLiteDatabase.deleteDatabase(file);
    SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(file, null);
    // Version 2 matches, so only the missing identity hash makes Room refuse this file.
    other.setVersion(2);
    other.close();
    assertPurgedAndQueued(file, "dice.example");

    // After the second download, a banned host is blocked again.
    visit("casino.example");
    assertNotNull(nextBlockScreen());
  }

  private static AccessibilityWindowInfo window(int type, String packageName, Rect bounds) {
    AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
    shadowOf(window).setType(type);
    AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
    root.setPackageName(packageName);
    root.setBoundsInParent(bounds);
    shadowOf(window).setRoot(root);
    return window;
  }

  @Test
  public void splitScreenAndPictureInPictureLeadToTheBlockAFullScreenAppDoesNot() throws Exception {
    DisplayMetrics screen = new DisplayMetrics();
    context.getSystemService(WindowManager.class).getDefaultDisplay().getMetrics(screen);
    // A window with the display's full bounds counts as full screen and must not be blocked.
    Rect fullScreen = new Rect(0, 0, screen.widthPixels, screen.heightPixels);
    MultiWindowController controller = MultiWindowController.getInstance(service);
    String game = "com.example.game";

    shadowOf(service).setWindows(Arrays.asList(window(AccessibilityWindowInfo.TYPE_APPLICATION, game, fullScreen)));
    send(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, game, null));
    assertFalse(controller.getPendingBlock().isMultiWindow());
    assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // The app's window shrinks into picture-in-picture: the limiter's block takes it out of there.
    AccessibilityWindowInfo pip = window(AccessibilityWindowInfo.TYPE_APPLICATION, game, new Rect(0, 0, 100, 60));
    shadowOf(pip).setPictureInPicture(true);
    AccessibilityNodeInfo video = AccessibilityNodeInfo.obtain();
    // The event's source node points at the picture-in-picture window, which is how the service
    // finds it.
    shadowOf(video).setAccessibilityWindowInfo(pip);
    shadowOf(service).setWindows(Arrays.asList(pip));
    send(event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, game, video));
    assertTrue(controller.getPictureInPictureState().isPipActive());
    assertEquals(game, controller.getPictureInPictureState().getTitle());

    // A split-screen divider window is enough for the service to turn split screen off.
    shadowOf(service).setWindows(Arrays.asList(window(AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER, "com.android.systemui",
        new Rect(0, 0, screen.widthPixels, 20))));
    send(event(AccessibilityEvent.TYPE_WINDOWS_CHANGED, "com.android.systemui", null));
    assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN));
    // The next started activity is the limiter's block screen.
    assertEquals(BlockedAppActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }
}
