package com.calderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.calderio.activities.DailyTotalsActivity;
import com.calderio.activities.setup.UnsupportedDeviceActivity;
import com.calderio.activities.setup.SetupParentActivity;
import com.calderio.activities.setup.WelcomeActivity;
import com.calderio.db.AppSessionProvider;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.services.UserActiveService;
import com.calderio.services.recorder.SessionRecorderService;
import com.calderio.stubs.BackendStub;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as the launcher does (DailyTotalsActivity, with the app's own application class
 * and manifest) against the backend stand-in, and writes a screenshot of the screen that opens:
 * target/start-screen.png on first run (the wizard's welcome screen), target/daily-totals.png once
 * set-up is done. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;

  @Before
  public void startBackend() throws IOException {
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Every screen and endpoint in these tests reaches BackendStub through this stored root URL,
    // so it is set before anything starts.
    prefs.edit().putString(context.getString(R.string.settings_backend_root_url_key), backend.rootUrl()).apply();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private static Intent launcher() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
  }

  /** Runs the main looper until the condition holds (background work posts back to it). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // 200 rounds of 25 ms: about five seconds before the final assert fails the test.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      // Idling the main looper runs what background work has posted back to it.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  static void screenshot(Activity activity, String file) throws IOException {
    View decor = activity.getWindow().getDecorView();
    // createBitmap throws for a zero size, so the activity must already be laid out, which setup()
    // does.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless; the quality argument does not change it.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void firstRunOpensTheWelcomeScreen() throws IOException {
    DailyTotalsActivity main = Robolectric.buildActivity(DailyTotalsActivity.class, launcher()).setup().get();

    ShadowActivity.IntentForResult wizard = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(WelcomeActivity.class.getName(), wizard.intent.getComponent().getClassName());
    // 24 is the request code DailyTotalsActivity starts the wizard with.
    assertEquals(24, wizard.requestCode);
    Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, wizard.intent).setup().get();
    screenshot(welcome, "target/start-screen.png");
  }

  @Test
  public void aDeviceWithoutUsageStatsOpensTheUnsupportedScreen() {
    // commit() writes the flag before the activity is built and reads it.
    context.getSharedPreferences("screen_time_usage_stats", Context.MODE_PRIVATE).edit()
        .putBoolean("st_usage_stats_declared_unsupported", true).commit();
    DailyTotalsActivity main = Robolectric.buildActivity(DailyTotalsActivity.class, launcher()).setup().get();

    assertEquals(UnsupportedDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** The device as the wizard leaves it: registered, with or without a parent on the account. */
  private void finishSetup(boolean withParent) throws IOException {
    AccountEndpoint endpoint = EndpointFactory.create(context);
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    // The account id and activation code are committed before the endpoint calls below that follow
    // them.
    prefs.edit()
        .putString(context.getString(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(context.getString(R.string.settings_rc_activation_code_key), account.getActivationCode())
        .commit();
    prefs.edit()
        .putString(context.getString(R.string.settings_rc_user_id_key), endpoint.createUser(new Settings2()).getId())
        .putBoolean("firstrun", false)
        .putBoolean(context.getString(R.string.settings_setup_complete), true)
        .apply();
    if (withParent) {
      endpoint.createParent(new UserAccount().setEmail("parent@example.com").setPassword("secret"));
    }
  }

  @Test
  public void anAccountWithoutAParentOpensTheParentStep() throws Exception {
    finishSetup(false);
    DailyTotalsActivity main = Robolectric.buildActivity(DailyTotalsActivity.class, launcher()).setup().get();

    // The parent check talks to the backend off the main thread, so the prompt starts only after
    // some looping.
    waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult prompt = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(SetupParentActivity.class.getName(), prompt.intent.getComponent().getClassName());
    // 54 is the request code for the parent step.
    assertEquals(54, prompt.requestCode);
  }

  @Test
  public void finishedSetupShowsTheDailyTotalsAndStartsTheServices() throws Exception {
    finishSetup(true);
    // Only hour and minute are cleared; the leftover seconds shift "today" by under a minute,
    // which the session times leave room for.
    Calendar midnight = Calendar.getInstance();
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    long today = midnight.getTimeInMillis();
    // From three hours to one hour before midnight: 2 h on yesterday's row.
    insertSession("com.example.game", today - 3 * 3600000L, today - 3600000L);
    // From 00:01 to 00:40 today: 39 min on today's row.
    insertSession("com.example.books", today + 60000L, today + 40 * 60000L);

    DailyTotalsActivity main = Robolectric.buildActivity(DailyTotalsActivity.class, launcher()).setup().get();
    ListView list = main.getListView();
    // Three rows: the header at 0, today at 1, yesterday at 2.
    waitFor(() -> list.getCount() == 3);

    assertEquals(main.getString(R.string.daily_totals), ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    // Newest day first; the row id is the number of days ago.
    assertEquals(1, list.getItemIdAtPosition(2));
    Cursor yesterday = (Cursor) list.getItemAtPosition(2);
    // 3 h − 1 h = 2 h = 7,200,000 ms.
    assertEquals(2 * 3600000L, yesterday.getLong(yesterday.getColumnIndex(AppSessionProvider.TOTAL_TIME)));
    // The started broadcast ran the boot receiver, which starts the background services.
    List<String> started = new ArrayList<>();
    // getNextStartedService takes each intent off the queue, so every started service is seen
    // once.
    for (Intent service; (service = shadowOf(main.getApplication()).getNextStartedService()) != null; ) {
      started.add(service.getComponent().getClassName());
    }
    assertTrue(started.toString(), started.contains(UserActiveService.class.getName()));
    assertTrue(started.toString(), started.contains(SessionRecorderService.class.getName()));
    screenshot(main, "target/daily-totals.png");
  }

  private void insertSession(String app, long start, long end) {
    ContentValues values = new ContentValues();
    values.put(AppSessionProvider.APP_NAME, app);
    values.put(AppSessionProvider.START_TIME, start);
    values.put(AppSessionProvider.END_TIME, end);
    context.getContentResolver().insert(AppSessionProvider.CONTENT_URI, values);
  }
}
