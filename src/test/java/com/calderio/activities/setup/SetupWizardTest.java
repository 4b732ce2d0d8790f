package com.calderio.activities.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import androidx.core.app.JobIntentService;

import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.platform.pushmessaging.RegistrationService;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.account.SetupIntentService;
import com.calderio.stubs.BackendStub;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** The set-up wizard against the backend stand-in, from the welcome screen to the push token. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;
  private AccountEndpoint endpoint;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    prefs.edit().putString(key(R.string.settings_backend_root_url_key), backend.rootUrl()).apply();
    // Created once the stub's root URL is in the preferences, for the parent-side helpers.
    endpoint = EndpointFactory.create(context);
    // JobIntentService keeps each class's enqueuer with the JobScheduler of the test that first
    // enqueued it.
    ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private String key(int id) {
    return context.getString(id);
  }

  /** A parent (parent@example.com, "secret") with a child user, made on the parent's side; returns {accountId, userId, activationCode}. */
  private String[] parentWithChild() throws Exception {
    // The parent side stores the account id and activation code here; they are removed again
    // below.
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    prefs.edit().putString(key(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(key(R.string.settings_rc_activation_code_key), account.getActivationCode()).apply();
    endpoint.createParent(new UserAccount().setEmail("parent@example.com").setPassword("secret"));
    String userId = endpoint.createUser(new Settings2().setUsername("Sam")).getId();
    // The child's device knows nothing yet.
    prefs.edit().remove(key(R.string.settings_rc_parent_account_id_key))
        .remove(key(R.string.settings_rc_activation_code_key)).apply();
    // The activation code goes back as text to fit the String array; Integer.parseInt reads it
    // again where needed.
    return new String[] {account.getId(), userId, account.getActivationCode().toString()};
  }

  private static <T extends Activity> T start(Class<T> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Runs the main looper until the condition holds (background AsyncTasks post their results). */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    boolean holds = condition.getAsBoolean();
    // 1000 rounds of 10 ms, about ten seconds, before the assert fails.
    for (int i = 0; i < 1000 && !holds; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      holds = condition.getAsBoolean();
    }
    assertTrue(holds);
  }

  private static Intent nextStarted(Activity activity) throws InterruptedException {
    Intent[] started = new Intent[1];
    // getNextStartedActivity removes the intent from the queue, so the array keeps the one the
    // lambda took.
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  private static void type(Activity activity, int field, String text) {
    ((EditText) activity.findViewById(field)).setText(text);
  }

  private static String message(Activity activity) {
    View well = activity.findViewById(R.id.message_well_view);
    return well.getVisibility() == View.VISIBLE
        ? ((TextView) activity.findViewById(R.id.message_well_label)).getText().toString() : null;
  }

  private static void enterPairingCode(PairingCodeActivity screen, String code) {
    int[] digits = {R.id.paircode_editText_one, R.id.paircode_editText_two,
        R.id.paircode_editText_three, R.id.paircode_editText_four, R.id.paircode_editText_five};
    for (int i = 0; i < digits.length; i++) {
      // Blank fields past the code's length clear digits left from an earlier entry.
      type(screen, digits[i], i < code.length() ? code.substring(i, i + 1) : "");
    }
  }

  private boolean isEnqueued(int jobId) {
    return context.getSystemService(JobScheduler.class).getPendingJob(jobId) != null;
  }

  /** Does an enqueued job's work, on a worker thread as JobIntentService does. */
  private static void runJob(Class<? extends AbstractSTIntentService> service) throws Exception {
    // handleIntent is not public on the base class, so it is reached by reflection.
    AbstractSTIntentService instance = Robolectric.buildService(service).create().get();
    Method handleIntent = AbstractSTIntentService.class.getDeclaredMethod("handleIntent", Intent.class);
    handleIntent.setAccessible(true);
    // get() waits for the work and rethrows its failure, so a failed job fails the test.
    Executors.newSingleThreadExecutor().submit(() -> handleIntent.invoke(instance, new Intent())).get();
  }

  @Test
  public void aPairingCodeLeadsThroughEveryStepAndRegistersTheDeviceAndItsPushToken() throws Exception {
    String[] ids = parentWithChild();
    String code;
    do {
      // Asked again until the code has five characters, one per digit field on the pairing screen.
      code = backend.createPairingCode(ids[0], ids[1]);
    } while (code.length() != 5);

    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // Play services are missing here: their dialog tells so.
    assertNotNull(ShadowDialog.getLatestDialog());
    welcome.haveAnAccount(null);
    Intent toPairing = nextStarted(welcome);
    PairingCodeActivity pairing = start(PairingCodeActivity.class, toPairing);
    enterPairingCode(pairing, code);
    pairing.submit(null);
    Intent toPassword = nextStarted(pairing);
    // The pairing step alone has stored the account, the user and the parent's e-mail.
    assertEquals(ids[0], prefs.getString(key(R.string.settings_rc_parent_account_id_key), null));
    assertEquals(ids[1], prefs.getString(key(R.string.settings_rc_user_id_key), null));
    assertEquals("parent@example.com", prefs.getString(key(R.string.settings_email_key), null));

    PasswordActivity password = start(PasswordActivity.class, toPassword);
    type(password, R.id.password, "abc123");
    password.submit(null);
    assertEquals("abc123", prefs.getString(key(R.string.settings_password_key), null));
    assertTrue(isEnqueued(2062));
    // The permission steps, in BaseSetupActivity's order, each one ending with RESULT_OK.
    List<String> steps = new ArrayList<>();
    // Each result is fed back at once, which makes the password screen start the next step.
    for (Intent step; (step = shadowOf(password).getNextStartedActivity()) != null; ) {
      steps.add(step.getComponent().getClassName());
      shadowOf(password).receiveResult(step, Activity.RESULT_OK, null);
    }
    assertEquals(DeviceAdminActivity.class.getName(), steps.get(0));
    assertEquals(AccessibilityServiceActivity.class.getName(), steps.get(steps.size() - 1));
    // After the last step the password screen finishes with RESULT_OK; the results are then passed
    // up the chain by hand.
    assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
    shadowOf(pairing).receiveResult(toPassword, Activity.RESULT_OK, null);
    assertEquals(Activity.RESULT_OK, shadowOf(pairing).getResultCode());
    shadowOf(welcome).receiveResult(toPairing, Activity.RESULT_OK, null);
    assertTrue(welcome.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());

    // The setup job registers the device; only after it is the push registration job (2061)
    // pending.
    runJob(SetupIntentService.class);
    String deviceId = prefs.getString(key(R.string.settings_rc_device_id_key), null);
    assertEquals(deviceId, endpoint.getDevice().getId());
    assertTrue(isEnqueued(2061));
    runJob(RegistrationService.class);
    String token = prefs.getString(key(R.string.settings_rc_gcm_reg_id_key), null);
    assertNotNull(token);
    // The token must reach both the stub's push store and the device record.
    assertEquals(token, backend.pushToken(deviceId));
    assertEquals(token, endpoint.getDevice().getGcmRegId());
  }

  @Test
  public void aNewAccountGetsItsParentUserAndDevice() throws Exception {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    welcome.noCode(null);
    SignupActivity signup = start(SignupActivity.class, nextStarted(welcome));
    type(signup, R.id.email, "new@example.com");
    signup.submit(null);
    SetupPasswordActivity parentPassword = start(SetupPasswordActivity.class, nextStarted(signup));
    type(parentPassword, R.id.password, "parent1");
    parentPassword.submit(null);
    NewChildActivity child = start(NewChildActivity.class, nextStarted(parentPassword));
    type(child, R.id.child_name_edit_text, "Alex");
    child.submit(null);
    PasswordActivity password = start(PasswordActivity.class, nextStarted(child));
    type(password, R.id.password, "1234");
    password.submit(null);

    runJob(SetupIntentService.class);
    String accountId = prefs.getString(key(R.string.settings_rc_parent_account_id_key), null);
    assertNotNull(accountId);
    AccountStatus account = endpoint.getAccountStatus(
        endpoint.login(new LoginRequest().setEmail("new@example.com").setPassword("parent1")));
    assertEquals(accountId, account.getId());
    assertEquals("Alex", endpoint.getUser().getUsername());
    assertEquals(prefs.getString(key(R.string.settings_rc_device_id_key), null), endpoint.getDevice().getId());
  }

  @Test
  public void refusesAnEmptyOrUnknownPairingCode() throws Exception {
    PairingCodeActivity pairing = Robolectric.buildActivity(PairingCodeActivity.class).setup().get();
    // An empty code is refused at once, with no waiting for the backend.
    pairing.submit(null);
    assertEquals(key(R.string.setup_pairing_code_message_invalid), message(pairing));

    // Two digits pass the screen's own check, but the backend does not know them, so that answer
    // arrives later.
    enterPairingCode(pairing, "12");
    pairing.submit(null);
    waitFor(() -> key(R.string.setup_pairing_code_message_not_recognized).equals(message(pairing)));
    assertNull(shadowOf(pairing).getNextStartedActivity());
    assertFalse(prefs.contains(key(R.string.settings_rc_parent_account_id_key)));
  }

  @Test
  public void refusesAWrongParentPasswordAndADevicePasswordThatBreaksTheRule() throws Exception {
    parentWithChild();
    ParentsEmailActivity login = Robolectric.buildActivity(ParentsEmailActivity.class).setup().get();
    type(login, R.id.email, "parent@example.com");
    type(login, R.id.password, "wrong");
    login.submit(null);
    // Not logged in: the e-mail step instead of the child's name.
    start(SignupActivity.class, nextStarted(login));
    assertFalse(prefs.contains(key(R.string.settings_rc_parent_account_id_key)));

    PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
    // Three letters is too short, thirteen too long, and a space is not allowed; "1234" and
    // "abc123" pass in the other tests.
    for (String broken : new String[] {"abc", "abcdefghijklm", "abc 12"}) {
      type(password, R.id.password, broken);
      password.submit(null);
      assertEquals(key(R.string.settings_password_dialog_invalid), message(password));
    }
    assertFalse(prefs.contains(key(R.string.settings_password_key)));
    assertNull(shadowOf(password).getNextStartedActivity());
  }

  @Test
  public void aServerErrorOnTheParentLoginIsNoLogin() throws Exception {
    // Port 0 takes a free port; every path answers 500 with no body, as -1 means.
    HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    failing.createContext("/", exchange -> {
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    failing.start();
    prefs.edit().putString(key(R.string.settings_backend_root_url_key),
        "http://localhost:" + failing.getAddress().getPort() + "/").apply();
    ParentsEmailActivity login = Robolectric.buildActivity(ParentsEmailActivity.class).setup().get();
    type(login, R.id.email, "parent@example.com");
    type(login, R.id.password, "secret");
    login.submit(null);
    // As with a wrong password: the e-mail step instead of the child's name.
    start(SignupActivity.class, nextStarted(login));
    failing.stop(0);
  }

  @Test
  public void aForbiddenAnswerAsksForTheActivationCode() throws Exception {
    String[] ids = parentWithChild();
    prefs.edit().putString(key(R.string.settings_rc_parent_account_id_key), ids[0])
        .putString(key(R.string.settings_rc_user_id_key), ids[1])
        .putInt(key(R.string.settings_rc_activation_code_key), 1).apply();

    runJob(SetupIntentService.class);
    assertTrue(prefs.getBoolean(key(R.string.settings_rc_activation_code_needed_key), false));

    NameDeviceActivity name = Robolectric.buildActivity(NameDeviceActivity.class).setup().get();
    // The field appears once the screen has read the needed flag, which can be after setup().
    waitFor(() -> name.activationCodeField.getVisibility() == View.VISIBLE);
    type(name, R.id.deviceName, "Tablet");
    // Not digits, and digits past the range of the stored code.
    for (String code : new String[] {"x1", "12345678901"}) {
      type(name, R.id.activationCode, code);
      name.next(null);
      assertEquals(key(R.string.setup_activation_code_dialog_invalid_title),
          shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
      assertNull(shadowOf(name).getNextStartedActivity());
    }
  }

  @Test
  public void theDotsMarkTheScreensStep() {
    DeviceAdminActivity deviceAdmin = Robolectric.buildActivity(DeviceAdminActivity.class).setup().get();
    String dots = deviceAdmin.findViewById(R.id.setup_dots).getContentDescription().toString();
    // The device admin screen is step 3; only that number is fixed, the total may change.
    assertTrue(dots, dots.matches("Step 3 of \\d+"));

    // A screen in no step marks none.
    FindPairingCodeActivity find = Robolectric.buildActivity(FindPairingCodeActivity.class).setup().get();
    assertNull(find.findViewById(R.id.setup_dots).getContentDescription());
  }

  @Test
  public void aUserThatTheBackendNoLongerHasIsMadeAgainForTheRegisteredDevice() throws Exception {
    String[] ids = parentWithChild();
    prefs.edit().putString(key(R.string.settings_rc_parent_account_id_key), ids[0])
        .putString(key(R.string.settings_rc_user_id_key), ids[1])
        .putInt(key(R.string.settings_rc_activation_code_key), Integer.parseInt(ids[2])).apply();
    // The first run registers the device; the stored user id is then replaced by one the backend
    // does not have.
    runJob(SetupIntentService.class);
    prefs.edit().putString(key(R.string.settings_rc_user_id_key), "removed").apply();

    runJob(SetupIntentService.class);
    String userId = prefs.getString(key(R.string.settings_rc_user_id_key), null);
    assertNotNull(userId);
    // A fresh user: neither the replaced id nor the original one.
    assertFalse(userId.equals("removed") || userId.equals(ids[1]));
    assertEquals(userId, endpoint.getUser().getId());
  }

  @Test
  public void aFailedAttemptWaitsBeforeTheNextOne() throws Exception {
    // A root URL under which the backend answers every call with 404 (Not Found).
    prefs.edit().putString(key(R.string.settings_backend_root_url_key), backend.rootUrl() + "gone/").apply();
    AbstractSTIntentService service = Robolectric.buildService(SetupIntentService.class).create().get();
    Method handleIntent = AbstractSTIntentService.class.getDeclaredMethod("handleIntent", Intent.class);
    handleIntent.setAccessible(true);
    // A plain thread, so the test can interrupt it and check whether it is still alive.
    Thread setup = new Thread(() -> {
      try {
        handleIntent.invoke(service, new Intent());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    });
    setup.start();

    // Twelve attempts without a wait would be over by now.
    setup.join(1000);
    assertTrue(setup.isAlive());
    // Each interrupt cuts one wait short.
    while (setup.isAlive()) {
      setup.interrupt();
      // The 10 ms join gives the next attempt time to start waiting before the next interrupt.
      setup.join(10);
    }
  }
}
