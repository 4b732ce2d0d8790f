package com.calderio.endpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.ChildActivation;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.appspot.screentimelabs.screentime.model.LoginRequest2;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.Task;
import com.appspot.screentimelabs.screentime.model.TaskCompletion;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.calderio.stubs.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    assertEquals(java.util.Arrays.asList(
        "alerts/deviceLocked account=" + accountId + " deviceAdminDisabled=true email=child@example.com",
        "alerts/deviceAdminDisabled account=" + accountId,
        "passwordReminders account=" + accountId + " email=child@example.com"), backend.notices());
  }
}
