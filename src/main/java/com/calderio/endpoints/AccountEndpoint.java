package com.calderio.endpoints;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.Screentime;
import com.appspot.screentimelabs.screentime.ScreentimeRequest;
import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.ChildActivation;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.appspot.screentimelabs.screentime.model.LoginRequest2;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.TaskCompletion;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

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
    return execute(client.request("POST", "pairingCodes/{code}/activation", null, ChildActivation.class)
        .set("code", code));
  }

  public AccountStatus getAccountStatus() throws IOException {
    return execute(asDevice(client.request("GET", "account", null, AccountStatus.class)));
  }

  /** The account of the parent who logged in. */
  public AccountStatus getAccountStatus(AuthResponse auth) throws IOException {
    return execute(client.request("GET", "account", null, AccountStatus.class)
        .setOauthToken(auth.getToken()));
  }

  public AuthResponse login(LoginRequest request) throws IOException {
    return execute(client.request("POST", "login", request, AuthResponse.class));
  }

  /** Returns when no parent has that e-mail; a 403 tells that one has. */
  public void findParentAccount(String email) throws IOException {
    execute(client.request("GET", "parentAccounts", null, Void.class).set("email", email));
  }

  public TaskCompletion insertTaskCompletion(TaskCompletion completion, String taskGuid)
      throws IOException {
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
    execute(asDevice(client.request("POST", "alerts/deviceLocked", login, Void.class))
        .set("deviceAdminDisabled", deviceAdminDisabled));
  }

  public void sendPasswordReminder(LoginRequest2 login) throws IOException {
    execute(asDevice(client.request("POST", "passwordReminders", login, Void.class)));
  }

  public void deleteDevice() throws IOException {
    execute(asDevice(client.request("DELETE", "device", null, Void.class)));
  }

  /** Adds the device's identity, as far as set-up has stored it, to the request's query. */
  private <T> ScreentimeRequest<T> asDevice(ScreentimeRequest<T> request) {
    String activationCodeKey = context.getString(R.string.settings_rc_activation_code_key);
    if (prefs.contains(activationCodeKey)) {
      request.set("activationCode", prefs.getInt(activationCodeKey, 0));
    }
    return request
        .set("accountId", prefs.getString(context.getString(R.string.settings_rc_parent_account_id_key), null))
        .set("userId", prefs.getString(context.getString(R.string.settings_rc_user_id_key), null))
        .set("deviceId", prefs.getString(context.getString(R.string.settings_rc_device_id_key), null));
  }

  private static <T> T execute(ScreentimeRequest<T> request) throws IOException {
    try {
      return request.execute();
    } catch (GoogleJsonResponseException e) {
      String message = e.getDetails() == null ? null : e.getDetails().getMessage();
      throw new BackendResponseException(e.getStatusCode(), message, e);
    }
  }
}
