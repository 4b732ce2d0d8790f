package com.calderio.endpoints;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.Screentime;
import com.appspot.screentimelabs.screentime.ScreentimeRequest;
import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.ApkVersion;
import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.ChildActivation;
import com.appspot.screentimelabs.screentime.model.ClientLogs;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.Features;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.appspot.screentimelabs.screentime.model.LoginRequest2;
import com.appspot.screentimelabs.screentime.model.PushRegistrationRequest;
import com.appspot.screentimelabs.screentime.model.PushRegistrationResponse;
import com.appspot.screentimelabs.screentime.model.ScheduleCollection;
import com.appspot.screentimelabs.screentime.model.SessionBatch;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.TaskCollection;
import com.appspot.screentimelabs.screentime.model.TaskCompletion;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.appspot.screentimelabs.screentime.model.WebFilter;
import com.appspot.screentimelabs.screentime.model.WebHistoryBatch;
import com.appspot.screentimelabs.screentime.model.WebSearchBatch;
import com.calderio.R;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The app's calls to the backend. Calls made as this device carry its identity, which set-up keeps
 * in the preferences: parent account id, activation code, user id and device id. An error answer
 * of the backend is thrown as {@link BackendResponseException}.
 */
public class AccountEndpoint {

  private final Screentime client;
  private final Context context;
  private final SharedPreferences prefs;

  AccountEndpoint(Screentime client, Context context) {
    this.client = client;
    this.context = context;
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** Redeems a pairing code that the parent made for a child. */
  public ChildActivation activateWithCode(String code) throws IOException {
    // Sent without the stored device identity; only the code goes into the path.
    return execute(client.request("POST", "pairingCodes/{code}/activation", null, ChildActivation.class)
        .set("code", code));
  }

  public AccountStatus getAccountStatus() throws IOException {
    // Identifies the caller by the stored device identity. The overload below uses the parent's
    // OAuth token instead.
    return execute(asDevice(client.request("GET", "account", null, AccountStatus.class)));
  }

  /** The account of the parent who logged in. */
  public AccountStatus getAccountStatus(AuthResponse auth) throws IOException {
    // Authenticated by the login's token, with no stored device identity added.
    return execute(client.request("GET", "account", null, AccountStatus.class)
        .setOauthToken(auth.getToken()));
  }

  public AuthResponse login(LoginRequest request) throws IOException {
    return execute(client.request("POST", "login", request, AuthResponse.class));
  }

  /** Returns when no parent has that e-mail; a 403 tells that one has. */
  public void findParentAccount(String email) throws IOException {
    // The answer has no body. Any error status, including that 403, is thrown as
    // BackendResponseException, and callers read getStatusCode.
    execute(client.request("GET", "parentAccounts", null, Void.class).set("email", email));
  }

  public TaskCompletion insertTaskCompletion(TaskCompletion completion, String taskGuid)
      throws IOException {
    // taskGuid fills the path; the device identity goes into the query.
    return execute(asDevice(client.request("POST", "tasks/{taskGuid}/completions", completion,
        TaskCompletion.class)).set("taskGuid", taskGuid));
  }

  public void validateDevice() throws IOException {
    execute(asDevice(client.request("GET", "device", null, Void.class)));
  }

  public void validateUser() throws IOException {
    execute(asDevice(client.request("GET", "user", null, Void.class)));
  }

  public AccountStatus createAccount(AccountStatus account) throws IOException {
    // Sent without the device identity, like login.
    return execute(client.request("POST", "accounts", account, AccountStatus.class));
  }

  public void createParent(UserAccount parent) throws IOException {
    execute(asDevice(client.request("POST", "parents", parent, UserAccount.class)));
  }

  public Settings2 createUser(Settings2 user) throws IOException {
    return execute(asDevice(client.request("POST", "users", user, Settings2.class)));
  }

  public Device registerDevice(Device device) throws IOException {
    return execute(asDevice(client.request("POST", "devices", device, Device.class)));
  }

  public void insertDeviceAdminDisabled() throws IOException {
    execute(asDevice(client.request("POST", "alerts/deviceAdminDisabled", null, Void.class)));
  }

  public void insertDeviceLocked(boolean deviceAdminDisabled, LoginRequest2 login)
      throws IOException {
    // The flag travels as a query parameter, and the login as the body.
    execute(asDevice(client.request("POST", "alerts/deviceLocked", login, Void.class))
        .set("deviceAdminDisabled", deviceAdminDisabled));
  }

  public void sendPasswordReminder(LoginRequest2 login) throws IOException {
    execute(asDevice(client.request("POST", "passwordReminders", login, Void.class)));
  }

  public void deleteDevice() throws IOException {
    execute(asDevice(client.request("DELETE", "device", null, Void.class)));
  }

  /** The device as the backend holds it, with the push token (gcmRegId) it has for it. */
  public Device getDevice() throws IOException {
    return execute(asDevice(client.request("GET", "device", null, Device.class)));
  }

  /** Updates the fields of this device that the given one carries. */
  public Device updateDevice(Device device) throws IOException {
    return execute(asDevice(client.request("PUT", "device", device, Device.class)));
  }

  /** Registers this device's push token. */
  public PushRegistrationResponse registerPushToken(PushRegistrationRequest request, String token)
      throws IOException {
    // The token goes into the query, and the provider into the body.
    return execute(asDevice(client.request("POST", "device/pushRegistration", request,
        PushRegistrationResponse.class)).set("token", token));
  }

  /** The child user's settings as the parent set them. */
  public Settings2 getUser() throws IOException {
    return execute(asDevice(client.request("GET", "user", null, Settings2.class)));
  }

  public Settings2 updateUser(Settings2 user) throws IOException {
    return execute(asDevice(client.request("PUT", "user", user, Settings2.class)));
  }

  /** The child user's schedules. */
  public ScheduleCollection getSchedules() throws IOException {
    return execute(asDevice(client.request("GET", "user/schedules", null, ScheduleCollection.class)));
  }

  /** Replaces the child user's schedules with the given ones. */
  public ScheduleCollection updateSchedules(ScheduleCollection schedules) throws IOException {
    return execute(asDevice(client.request("PUT", "user/schedules", schedules,
        ScheduleCollection.class)));
  }

  public Features getFeatures() throws IOException {
    return execute(asDevice(client.request("GET", "features", null, Features.class)));
  }

  /** The tasks that the parent set for the given child user. */
  public TaskCollection getTasks(String userId) throws IOException {
    return execute(asDevice(client.request("GET", "users/{userId}/tasks", null,
        TaskCollection.class)).set("userId", userId));
  }

  /** The newest release of the app; empty when there is none. */
  public ApkVersion getLatestApkVersion() throws IOException {
    return execute(asDevice(client.request("GET", "apkVersions/latest", null, ApkVersion.class)));
  }

  /** The child user's web filter: banned categories, blacklisted and whitelisted hosts. */
  public WebFilter getWebFilter() throws IOException {
    return execute(asDevice(client.request("GET", "user/webFilter", null, WebFilter.class)));
  }

  /** The web-filtering domain database, an SQLite file that WebFilteringDatabase opens. */
  public byte[] getWebFilteringDatabase() throws IOException {
    ByteArrayOutputStream file = new ByteArrayOutputStream();
    try {
      // executeAsInputStream reads the body as raw bytes without JSON parsing, as the answer is a
      // binary file. The whole file is held in memory.
      IOUtils.copy(asDevice(client.request("GET", "webFilteringDatabase", null, Void.class))
          .executeAsInputStream(), file);
    } catch (GoogleJsonResponseException e) {
      throw backendError(e);
    }
    return file.toByteArray();
  }

  public void uploadLogs(ClientLogs logs) throws IOException {
    execute(asDevice(client.request("POST", "clientLogs", logs, Void.class)));
  }

  public void insertSessions(SessionBatch sessions) throws IOException {
    execute(asDevice(client.request("POST", "sessions", sessions, Void.class)));
  }

  public void insertWebHistory(WebHistoryBatch history) throws IOException {
    execute(asDevice(client.request("POST", "webHistory", history, Void.class)));
  }

  public void insertWebSearches(WebSearchBatch searches) throws IOException {
    execute(asDevice(client.request("POST", "webSearches", searches, Void.class)));
  }

  /** Adds the device's identity, as far as set-up has stored it, to the request's query. */
  private <T> ScreentimeRequest<T> asDevice(ScreentimeRequest<T> request) {
    String activationCodeKey = context.getString(R.string.settings_rc_activation_code_key);
    // activationCode is added only when stored, because getInt would otherwise send the default 0
    // as if it were a code.
    if (prefs.contains(activationCodeKey)) {
      request.set("activationCode", prefs.getInt(activationCodeKey, 0));
    }
    return request
        .set("accountId", prefs.getString(context.getString(R.string.settings_rc_parent_account_id_key), null))
        .set("userId", prefs.getString(context.getString(R.string.settings_rc_user_id_key), null))
        .set("deviceId", prefs.getString(context.getString(R.string.settings_rc_device_id_key), null));
  }

  /**
   * Other IOExceptions, such as a lost connection, pass through unchanged; only error answers
   * become BackendResponseException.
   */
  private static <T> T execute(ScreentimeRequest<T> request) throws IOException {
    try {
      return request.execute();
    } catch (GoogleJsonResponseException e) {
      throw backendError(e);
    }
  }

  private static BackendResponseException backendError(GoogleJsonResponseException e) {
    // Details are null when the error body is not the backend's JSON error; the message is then
    // null too.
    String message = e.getDetails() == null ? null : e.getDetails().getMessage();
    return new BackendResponseException(e.getStatusCode(), message, e);
  }
}
