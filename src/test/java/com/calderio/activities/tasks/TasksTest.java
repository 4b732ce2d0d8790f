package com.calderio.activities.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.stubs.BackendStub;
import com.google.api.client.json.GenericJson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

  private BackendStub backend;
  private Context context;
  private SharedPreferences prefs;
  private String userId;

  @Before
  public void setUpDevice() throws Exception {
    // Each test gets a fresh backend stub, stopped in stopBackend, so tasks and completions never
    // carry over between tests.
    backend = new BackendStub(0);
    context = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Points the app at the stub and sends NTP lookups to the loopback address, so no outside host
    // is contacted.
    prefs.edit().putString(key(R.string.settings_backend_root_url_key), backend.rootUrl())
        .putString(key(R.string.settings_ntp_host_key), "127.0.0.1").apply();
    // The endpoint is created after the root URL is stored. The account id and activation code are
    // stored before the user is created and its id saved.
    AccountEndpoint endpoint = EndpointFactory.create(context);
    AccountStatus account = endpoint.createAccount(new AccountStatus());
    prefs.edit()
        .putString(key(R.string.settings_rc_parent_account_id_key), account.getId())
        .putInt(key(R.string.settings_rc_activation_code_key), account.getActivationCode())
        .apply();
    userId = endpoint.createUser(new Settings2()).getId();
    prefs.edit().putString(key(R.string.settings_rc_user_id_key), userId).apply();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private String key(int id) {
    return context.getString(id);
  }

  /** Runs the main looper until the condition holds, while the background work goes on. */
  private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Depth-first, pre-order search that returns the first view of the type, or null if there is
   * none. For TextView this is the first TextView in the tree, which the empty-list test relies
   * on.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private TaskListActivity showList() throws InterruptedException {
    TaskListActivity activity = Robolectric.setupActivity(TaskListActivity.class);
    View content = activity.findViewById(android.R.id.content);
    // Done once the list has rows or the empty message is shown, so one helper serves both the
    // filled and the empty case.
    waitUntil(() -> find(content, ListView.class).getCount() > 0
        || find(content, TextView.class).getVisibility() == View.VISIBLE);
    return activity;
  }

  private String rowText(ListView list, int position, int textId) {
    // Builds a fresh row from the adapter instead of reading a ListView child, so the text doesn't
    // depend on which rows are laid out.
    View row = list.getAdapter().getView(position, null, list);
    return ((TextView) row.findViewById(textId)).getText().toString();
  }

  @Test
  public void listsTheTasksAndATapOpensTheTask() throws Exception {
    String readGuid = backend.createTask(userId, "Read a book", 30, null);
    // Available one hour from now (3600 × 1000 ms), so its row shows the wait text and is
    // disabled.
    backend.createTask(userId, "Tidy up", 15, System.currentTimeMillis() + 3600 * 1000L);

    TaskListActivity activity = showList();

    ListView list = find(activity.findViewById(android.R.id.content), ListView.class);
    assertEquals(2, list.getCount());
    // Row order isn't assumed; this finds which of the two positions holds the book task.
    int read = rowText(list, 0, android.R.id.text1).equals("Read a book") ? 0 : 1;
    assertEquals("Bonus time: 30 min", rowText(list, read, android.R.id.text2));
    assertTrue(rowText(list, 1 - read, android.R.id.text2).contains("Not available until"));
    ListAdapter adapter = list.getAdapter();
    assertFalse(adapter.isEnabled(1 - read));

    // Position and id are both passed as the row index.
    list.performItemClick(adapter.getView(read, null, list), read, read);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(TaskActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(readGuid, started.getStringExtra("guid"));
    assertEquals("Read a book", started.getStringExtra("description"));
    assertEquals(30, started.getIntExtra("minutes", 0));
  }

  @Test
  public void anEmptyListSaysThereAreNoTasks() throws Exception {
    TaskListActivity activity = showList();

    TextView message = find(activity.findViewById(android.R.id.content), TextView.class);
    assertEquals(context.getString(R.string.task_list_empty), message.getText().toString());
  }

  private TaskActivity openTask(String guid) {
    Intent intent = new Intent(context, TaskActivity.class)
        .putExtra("guid", guid).putExtra("description", "Read a book").putExtra("minutes", 30);
    return Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
  }

  @Test
  public void sendsTheCompletionForApproval() throws Exception {
    String guid = backend.createTask(userId, "Read a book", 30, null);
    TaskActivity activity = openTask(guid);

    activity.findViewById(R.id.send_approval_button).performClick();
    // The activity finishing marks the end of the background send; the completion and toast are
    // checked only after that.
    waitUntil(activity::isFinishing);

    List<GenericJson> completions = backend.completions(guid);
    assertEquals(1, completions.size());
    assertEquals("PENDING_APPROVAL", completions.get(0).get("status"));
    assertEquals(userId, completions.get(0).get("userId"));
    assertEquals(context.getString(R.string.task_completion_approval_request_sent),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sendsThePhotoTakenWithTheCameraWhileTheCameraIsUnblocked() throws Exception {
    // Camera feature, camera info and an activity that answers ACTION_IMAGE_CAPTURE with the
    // default category are all set up before the activity opens, because the test expects the
    // photo button to be visible.
    shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
    IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
    capture.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
    String guid = backend.createTask(userId, "Read a book", 30, null);
    TaskActivity activity = openTask(guid);

    View photoButton = activity.findViewById(R.id.send_approval_with_photo_button);
    assertEquals(View.VISIBLE, photoButton.getVisibility());
    photoButton.performClick();

    // The temporary-unblock request goes to the limiter service before the capture activity is
    // started for a result.
    Intent unblock = shadowOf(activity).getNextStartedService();
    assertEquals(SessionLimiterService.class.getName(), unblock.getComponent().getClassName());
    assertEquals("com.google.android.GoogleCamera", unblock.getStringExtra("temp-unblock"));
    Intent photoIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
    Uri output = photoIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("com.calderio.FileProvider", output.getAuthority());
    // The camera writes the photo to the file that the Uri names.
    File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        output.getLastPathSegment());
    // Writes a real 800×600 JPEG so the upload has image bytes to check.
    ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    shadowOf(activity).receiveResult(photoIntent, Activity.RESULT_OK, null);
    waitUntil(activity::isFinishing);

    GenericJson completion = backend.completions(guid).get(0);
    assertEquals("photo", completion.get("attachmentType"));
    byte[] uploaded = backend.photo(completion.get("guid").toString());
    assertNotNull(uploaded);
    // JPEG data starts with the bytes 0xFF 0xD8, so the upload matches the file written above.
    assertEquals((byte) 0xFF, uploaded[0]);
    assertEquals((byte) 0xD8, uploaded[1]);
  }

  @Test
  public void aBackendErrorWhileSendingSaysSo() throws Exception {
    TaskActivity activity = openTask("no-such-task");
    // Changed after the activity is built and before the click. Together with the unknown guid,
    // the send is expected to end in the failure toast.
    prefs.edit().putInt(key(R.string.settings_rc_activation_code_key), 1).apply();

    activity.findViewById(R.id.send_approval_button).performClick();
    waitUntil(activity::isFinishing);

    assertEquals(context.getString(R.string.task_completion_approval_request_failed),
        ShadowToast.getTextOfLatestToast());
  }
}
