package com.calderio.endpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.ChildActivation;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.Features;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.appspot.screentimelabs.screentime.model.LoginRequest2;
import com.appspot.screentimelabs.screentime.model.PushRegistrationRequest;
import com.appspot.screentimelabs.screentime.model.Schedule;
import com.appspot.screentimelabs.screentime.model.ScheduleCollection;
import com.appspot.screentimelabs.screentime.model.SessionBatch;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.Task;
import com.appspot.screentimelabs.screentime.model.TaskCollection;
import com.appspot.screentimelabs.screentime.model.TaskCompletion;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.calderio.stubs.BackendStub;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts its own backend stub and points the endpoint at it through preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEndpointTest {

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;
  private AccountEndpoint endpoint;

  /** Something that calls the backend and is expected to fail. */
  private interface Call {
    void run() throws Exception;
  }

  @Before
  public void startBackend() throws Exception {
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Stored before the endpoint is built, so its calls go to the stub. apply updates the
    // in-memory preferences at once.
    prefs.edit().putString(context.getString(R.string.settings_backend_root_url_key), backend.rootUrl()).apply();
    endpoint = EndpointFactory.create(context);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Sets up account, parent, user and device as set-up does, storing the ids it gets. */
  private Device setUpDevice() throws Exception {
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    prefs.edit()
        .putString(key(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(key(R.string.settings_rc_activation_code_key), account.getActivationCode())
        .apply();
    UserAccount parent = new UserAccount();
    parent.setEmail("parent@example.com");
    parent.setPassword("secret");
    endpoint.createParent(parent);
    Settings2 user = endpoint.createUser(new Settings2());
    prefs.edit().putString(key(R.string.settings_rc_user_id_key), user.getId()).apply();
    Device device = new Device();
    device.setUuid("uuid-1");
    Device registered = endpoint.registerDevice(device);
    prefs.edit().putString(key(R.string.settings_rc_device_id_key), registered.getId()).apply();
    return registered;
  }

  private String key(int id) {
    return context.getString(id);
  }

  /**
   * Returns only a BackendResponseException; any other exception propagates and fails the test. A
   * call that succeeds fails the test, so the return of null is never reached.
   */
  private static BackendResponseException failure(Call call) throws Exception {
    try {
      call.run();
    } catch (BackendResponseException e) {
      return e;
    }
    fail("the backend accepted the call");
    return null;
  }

  @Test
  public void createsAccountParentUserAndDeviceAndRefusesTheDeviceTwice() throws Exception {
    Device registered = setUpDevice();

    assertNotNull(registered.getId());
    AccountStatus status = endpoint.getAccountStatus();
    assertEquals(prefs.getString(key(R.string.settings_rc_parent_account_id_key), null), status.getId());
    assertTrue(status.getHasParent());
    assertEquals("INACTIVE", status.getSubsStatus());
    assertEquals("INACTIVE", status.getMonitorSubsStatus());

    Device again = new Device();
    again.setUuid("uuid-1");
    // The backend refuses a second registration of the same uuid with 409 Conflict.
    assertEquals(409, failure(() -> endpoint.registerDevice(again)).getStatusCode());
  }

  @Test
  public void aWrongActivationCodeIsForbidden() throws Exception {
    setUpDevice();
    prefs.edit().putInt(key(R.string.settings_rc_activation_code_key), 1).apply();

    BackendResponseException e = failure(() -> endpoint.getAccountStatus());
    assertEquals(403, e.getStatusCode());
    assertEquals("Activation code needed", e.getMessage());
  }

  @Test
  public void redeemsAPairingCodeOnce() throws Exception {
    setUpDevice();
    String accountId = prefs.getString(key(R.string.settings_rc_parent_account_id_key), null);
    String userId = prefs.getString(key(R.string.settings_rc_user_id_key), null);
    String code = backend.createPairingCode(accountId, userId);

    ChildActivation activation = endpoint.activateWithCode(code);

    assertEquals(accountId, activation.getAccountId());
    assertEquals(userId, activation.getUserId());
    assertEquals(prefs.getInt(key(R.string.settings_rc_activation_code_key), 0),
        (int) activation.getActivationCode());
    assertEquals("parent@example.com", activation.getEmail());
    // A pairing code is single-use: redeeming it again gets 404.
    assertEquals(404, failure(() -> endpoint.activateWithCode(code)).getStatusCode());
  }

  @Test
  public void logsTheParentInAndRefusesAWrongPassword() throws Exception {
    setUpDevice();
    LoginRequest login = new LoginRequest().setEmail("parent@example.com").setPassword("secret");

    AuthResponse auth = endpoint.login(login);

    assertEquals(prefs.getString(key(R.string.settings_rc_parent_account_id_key), null),
        endpoint.getAccountStatus(auth).getId());
    login.setPassword("wrong");
    assertEquals(401, failure(() -> endpoint.login(login)).getStatusCode());
  }

  @Test
  public void findsAParentAccountOnlyThroughA403() throws Exception {
    // Before any account exists, the lookup returns normally. Once one exists, it fails with 403,
    // so a found account shows only as that failure.
    endpoint.findParentAccount("parent@example.com");
    setUpDevice();

    assertEquals(403, failure(() -> endpoint.findParentAccount("parent@example.com")).getStatusCode());
  }

  @Test
  public void validatesUserAndDeviceUntilTheDeviceIsDeleted() throws Exception {
    setUpDevice();
    endpoint.validateUser();
    endpoint.validateDevice();

    endpoint.deleteDevice();

    BackendResponseException e = failure(() -> endpoint.validateDevice());
    assertEquals(404, e.getStatusCode());
    assertEquals("Device not found", e.getMessage());
    // Deleting the device leaves the user valid.
    endpoint.validateUser();
  }

  @Test
  public void insertsATaskCompletionAndUploadsItsPhoto() throws Exception {
    setUpDevice();
    Task task = new Task();
    task.setGuid("task-1");
    TaskCompletion completion = new TaskCompletion()
        .setUserId(prefs.getString(key(R.string.settings_rc_user_id_key), null))
        .setCompletedTime(1700000000000L)
        .setStatus("PENDING_APPROVAL")
        .setTask(task)
        .setAttachmentType("photo");

    TaskCompletion inserted = endpoint.insertTaskCompletion(completion, task.getGuid());
    byte[] photo = {(byte) 0xFF, (byte) 0xD8, 0, 13, 10, (byte) 0xFF, (byte) 0xD9};
    // The photo goes straight to the upload URL that the insert returned, not through the
    // endpoint. The stub keeps it under the completion's guid.
    FileUploader.upload(inserted.getPhotoUploadUrl(), photo, inserted.getGuid() + ".jpg", "photo",
        "image/jpeg");

    assertEquals("task-1", inserted.getTask().getGuid());
    assertEquals(Long.valueOf(1700000000000L), inserted.getCompletedTime());
    assertArrayEquals(photo, backend.photo(inserted.getGuid()));
  }

  @Test
  public void sendsAlertsAndThePasswordReminder() throws Exception {
    setUpDevice();
    String accountId = prefs.getString(key(R.string.settings_rc_parent_account_id_key), null);
    LoginRequest2 login = new LoginRequest2();
    login.setEmail("child@example.com");
    login.setPassword("pin");

    endpoint.insertDeviceLocked(true, login);
    endpoint.insertDeviceAdminDisabled();
    endpoint.sendPasswordReminder(login);

    // Notices are recorded in call order. The true passed to insertDeviceLocked is sent as
    // deviceAdminDisabled=true.
    assertEquals(java.util.Arrays.asList(
        "alerts/deviceLocked account=" + accountId + " deviceAdminDisabled=true email=child@example.com",
        "alerts/deviceAdminDisabled account=" + accountId,
        "passwordReminders account=" + accountId + " email=child@example.com"), backend.notices());
  }

  @Test
  public void theParentsChangesReachTheDeviceAndTheDevicesUpdatesAreKept() throws Exception {
    Device registered = setUpDevice();
    // Changes made on the backend side are what getUser must return.
    backend.changeUser(prefs.getString(key(R.string.settings_rc_user_id_key), null),
        new Settings2().setDailyLimitEnabled(true).setDailyLimitDuration("01:30"));
    backend.setFeatures(new Features().setWebHistoryEnabled(true));

    endpoint.registerPushToken(new PushRegistrationRequest().setProvider("fcm"), "token-1");
    // This update carries only the push token; the uuid checked below must survive it.
    endpoint.updateDevice(new Device().setGcmRegId("token-1"));
    endpoint.updateSchedules(new ScheduleCollection().setItems(
        Collections.singletonList(new Schedule().setName("School").setStart("08:00"))));
    endpoint.insertSessions(new SessionBatch());

    Settings2 user = endpoint.getUser();
    assertTrue(user.getDailyLimitEnabled());
    assertEquals("01:30", user.getDailyLimitDuration());
    assertTrue(endpoint.getFeatures().getWebHistoryEnabled());
    assertEquals("token-1", backend.pushToken(registered.getId()));
    Device held = endpoint.getDevice();
    assertEquals("token-1", held.getGcmRegId());
    assertEquals("uuid-1", held.getUuid());
    Schedule school = endpoint.getSchedules().getItems().get(0);
    assertEquals("08:00", school.getStart());
    // The backend assigns the schedule's id.
    assertNotNull(school.getId());
    // Even an empty batch makes exactly one POST.
    assertEquals(1, backend.received("POST sessions").size());
  }

  @Test
  public void listsOnlyTheTasksSetForTheUser() throws Exception {
    setUpDevice();
    String userId = prefs.getString(key(R.string.settings_rc_user_id_key), null);
    backend.createTask(userId, "Read a book", 30, 1700000000000L);
    // This task belongs to another user and has no next-available time; it must not be listed.
    backend.createTask("another-user", "Walk the dog", 15, null);

    TaskCollection tasks = endpoint.getTasks(userId);

    assertEquals(1, tasks.getItems().size());
    assertEquals("Read a book", tasks.getItems().get(0).getName());
    assertEquals(Long.valueOf(30), tasks.getItems().get(0).getMinutes());
    assertEquals(Long.valueOf(1700000000000L), tasks.getItems().get(0).getNextAvailableAt());
  }

  @Test
  public void servesAWebFilteringDatabaseThatRoomOpens() throws Exception {
    setUpDevice();
    backend.setWebFilteringDomains(Collections.singletonMap("casino.example", 3));
    File file = context.getDatabasePath("downloaded.db");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), endpoint.getWebFilteringDatabase());

    // Room's check as WebFilteringDatabase_Impl makes it: version 2 and its identity hash.
    RoomOpenHelper room = new RoomOpenHelper(null, new RoomOpenHelper.Delegate(2) {
      @Override protected void dropAllTables(SupportSQLiteDatabase db) { fail("dropped"); }
      @Override protected void createAllTables(SupportSQLiteDatabase db) { fail("created"); }
      @Override protected void onOpen(SupportSQLiteDatabase db) { }
      @Override protected void onCreate(SupportSQLiteDatabase db) { fail("created"); }
      @Override protected void validateMigration(SupportSQLiteDatabase db) { fail("migrated"); }
    }, "51cf571d8cd0729783bbfe1e0400739b", "aab3a5a1a4777011eba709b897dfc055");
    SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name("downloaded.db").callback(room).build());
    // The cursor closes at the end of the try block, before the helper closes.
    try (Cursor domain = helper.getWritableDatabase().query(
        "SELECT CategoryId FROM StlWebFilteringDomain WHERE FullyQualifiedDomainName = ?",
        new Object[] {"casino.example"})) {
      assertTrue(domain.moveToFirst());
      assertEquals(3, domain.getInt(0));
    }
    helper.close();
  }

  @Test
  public void theFallbackUrlNeedsAParentsEmailAndRecordsTheAlertOrReminder() throws Exception {
    setUpDevice();
    String accountId = prefs.getString(key(R.string.settings_rc_parent_account_id_key), null);
    // %40 is the URL-encoded '@'.
    String form = "e=parent%40example.com&p=1234";

    assertEquals(200, status(form + "&locked=true&disabled=true"));
    assertEquals(200, status(form));
    // An email with no account gets 404, and an empty p gets 400; neither leaves a notice.
    assertEquals(404, status("e=other%40example.com&p=1234"));
    assertEquals(400, status("e=parent%40example.com&p="));
    // Only the two accepted posts leave notices. The first carries the locked and disabled flags;
    // the one without flags becomes a reminder.
    assertEquals(java.util.Arrays.asList(
        "ws/accounts alerts/deviceLocked account=" + accountId
            + " deviceAdminDisabled=true email=parent@example.com",
        "ws/accounts passwordReminders account=" + accountId + " email=parent@example.com"),
        backend.notices());
  }

  /**
   * setDoOutput(true) makes HttpURLConnection send a POST. getResponseCode returns 4xx codes
   * instead of throwing, so failures can be compared as numbers.
   */
  private int status(String form) throws Exception {
    HttpURLConnection connection =
        (HttpURLConnection) new URL(backend.rootUrl() + "ws/accounts").openConnection();
    try {
      connection.setDoOutput(true);
      connection.getOutputStream().write(form.getBytes("UTF-8"));
      return connection.getResponseCode();
    } finally {
      connection.disconnect();
    }
  }
}
