package com.calderio.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.stubs.BackendStub;

import java.util.function.BooleanSupplier;

/** The backend stand-in on a free port, with a parent account set up as the setup screens do. */
public class StandInAccount {
  public static final String EMAIL = "parent@example.com";
  public static final String PASSWORD = "1234";

  public final BackendStub backend;
  public final String accountId;
  private final Context context;
  private final SharedPreferences prefs;
  private final AccountEndpoint endpoint;

  /** The account and its parent; the e-mail and the device password are stored on the device. */
  public StandInAccount(Context context) throws Exception {
    this.context = context;
    backend = new BackendStub(0);
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // The root URL must be stored before EndpointFactory.create below, so the endpoints reach the
    // stub.
    prefs.edit().putString(key(R.string.settings_backend_root_url_key), backend.rootUrl())
        .putString(key(R.string.settings_email_key), EMAIL)
        .putString(key(R.string.settings_password_key), PASSWORD).commit();
    endpoint = EndpointFactory.create(context);
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    accountId = account.getId();
    prefs.edit().putString(key(R.string.settings_rc_parent_account_id_key), accountId)
        .putInt(key(R.string.settings_rc_activation_code_key), account.getActivationCode()).commit();
    // The parent's account password is not the device password stored above; only EMAIL is shared.
    endpoint.createParent(new UserAccount().setEmail(EMAIL).setPassword("secret"));
  }

  private String key(int id) {
    return context.getString(id);
  }

  /** The child user and this device too: the device is then fully activated. */
  public StandInAccount activate() throws Exception {
    // The user first, then the device; each id is stored as soon as the backend returns it.
    Settings2 user = endpoint.createUser(new Settings2());
    prefs.edit().putString(key(R.string.settings_rc_user_id_key), user.getId()).commit();
    Device device = endpoint.registerDevice(new Device().setUuid("uuid-1"));
    prefs.edit().putString(key(R.string.settings_rc_device_id_key), device.getId()).commit();
    return this;
  }

  /** Installs an app with a launcher activity. */
  public static void installLaunchable(Context context, ComponentName activity) {
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    // Registered first, so the launcher filter has an activity to attach to.
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, launcher);
  }

  /** Runs the main looper until the condition holds, for work that other threads do; 10 s at most. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // 500 × 20 ms = 10 s; idling the main looper runs the callbacks that other threads post to it.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // One last check, so a condition that never held fails the test here.
    assertTrue(condition.getAsBoolean());
  }
}
