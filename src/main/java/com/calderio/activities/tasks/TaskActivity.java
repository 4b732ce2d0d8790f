/*
 * Lets the user ask for approval of a finished task, either with or without a photo, for the task
 * given by the "guid", "description" and "minutes" intent extras. The plain path builds a
 * completion record and hands it to SaveCompletionOnServerTask. The photo path first restarts the
 * limiter service with a temporary unblock, then opens a camera app that writes to photoFile, and
 * sends from onActivityResult. The task inserts the record on the backend, then scales and uploads
 * the photo if the backend returns an upload URL, and finally shows a toast and closes the
 * activity. photoFile is shared by the camera launch, the saved instance state and the upload.
 */
package com.calderio.activities.tasks;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.appspot.screentimelabs.screentime.model.TaskCompletion;
import com.appspot.screentimelabs.screentime.model.Task;
import com.calderio.R;
import com.calderio.activities.MenuActionHandler;
import com.calderio.domain.tasks.TaskCompletionStatus;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.endpoints.FileUploader;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.SessionLimiterService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TaskActivity extends Activity {

  static private final TaggedLogger logger = TaggedLogger.forTag("TaskActivity");

  private SharedPreferences preferences;

  private Button sendWithPhotoButton;
  private Button sendApprovalButton;
  private ProgressBar sendingProgress;
  private MenuActionHandler optionsMenuHandler;
  private AccountEndpoint backendApi;
  private Clock clock;
  /**
   * Set when the camera is opened, restored after recreation, and read by the upload; it stays
   * null if no photo was requested.
   */
  private File photoFile;

  /**
   * Each call builds a new record stamped with the current clock time and PENDING_APPROVAL status;
   * the task guid is null if the intent has no "guid" extra.
   */
  private TaskCompletion buildCompletion() {

    // Retrieve user id from settings
    String userId = preferences.getString(getString(R.string.settings_rc_user_id_key), null);

    // Build task object
    Task task = new Task();
    task.setGuid(getIntent().getStringExtra("guid"));

    // Build approval request object
    TaskCompletion completion = new TaskCompletion();
    completion.setUserId(userId);
    completion.setCompletedTime(clock.now().getMillis());
    completion.setStatus(TaskCompletionStatus.PENDING_APPROVAL.toString());
    completion.setTask(task);

    return  completion;
  }

  private void hideCameraIfUnsupported() {

    // Hide the photo button when the device has no usable camera
    if (isBelowKitKat() || !hasCamera() || !hasCameraIntent()) {
      logger.info("Camera not supported by this device");
      if (sendWithPhotoButton != null) {
        sendWithPhotoButton.setVisibility(View.GONE);
      }
    }
  }

  @SuppressWarnings("deprecation")
  private boolean hasCamera() {

    // Both a camera feature and at least one camera are required; any Throwable from the checks
    // counts as no camera.
    try {
      return ((this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
               this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) &&
              (Camera.getNumberOfCameras() > 0));
    } catch (Throwable e) {
      logger.errorWithThrowable("hasCamera: ", e);
    }

    return false;
  }

  private boolean hasCameraIntent() {

    try {
      // Builds the same kind of intent the photo button sends, with a dummy file, so the check
      // also fails when the FileProvider cannot produce a Uri for that directory, since the
      // exception counts as unsupported.
      Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      File dummyPhotoFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
          "dummy.jpg");
      Uri photoUri = this.photoUri(dummyPhotoFile);
      photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

      return photoIntent.resolveActivity(getPackageManager()) != null;
    } catch (Throwable e) {
      logger.errorWithThrowable("hasCameraIntent: ", e);
    }

    return false;
  }

  /**
   * Used both for the dummy support check and for the real capture file; the content Uri needs the
   * "com.calderio.FileProvider" authority to cover the pictures directory.
   */
  private Uri photoUri(File photoFile) {

    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {

      // Prior to API 24, a file Uri is passed to the camera application.
      return Uri.fromFile(photoFile);

    } else {

      // Starting in API 24, a content Uri generated by the FileProvider is passed instead.
      return FileProvider.getUriForFile(this, "com.calderio.FileProvider", photoFile);
    }
  }

  private boolean isBelowKitKat() {
    // KITKAT is API level 19; below it the photo path is never offered.
    return (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT);
  }

  private void unblockCamera() {

    // Restart the limiter service with a temporary unblock of the camera app
    this.stopService(new Intent(this, SessionLimiterService.class));

    // The service is stopped and then started again with the camera package name under the
    // "temp-unblock" extra.
    Intent intent = new Intent(this, SessionLimiterService.class);
    intent.putExtra("temp-unblock", "com.google.android.GoogleCamera");
    this.startService(intent);
  }

  protected void setupActionBar() {
    // getActionBar returns null when the theme has no action bar, and then nothing is configured.
    ActionBar ab = getActionBar();
    if (ab != null) {
      ab.setLogo(R.drawable.actionbar_tasks);
      ab.setDisplayShowCustomEnabled(false);
      ab.setDisplayShowHomeEnabled(true);
      ab.setDisplayUseLogoEnabled(true);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

    // A completion is built for every result, but it is only sent for request code 64, the camera
    // request made by sendApprovalRequestWithPhoto.
    TaskCompletion completion = buildCompletion();

    if (requestCode == 64) {

      if (resultCode == RESULT_OK) {

        logger.info("onActivityResult with camera request code and RESULT_OK");

        // Mark completion as containing a photo. After having successfully created the record, a URL
        // to upload a photo is returned.
        completion.setAttachmentType("photo");

        // To avoid double execution, the sending buttons are disabled as soon as the task starts
        if (sendWithPhotoButton.isEnabled()) {
          // Only sends if no send is running; the task constructor disables both buttons, so a
          // second result is ignored.
          new SaveCompletionOnServerTask().execute(completion);
        }

      } else if (resultCode == RESULT_CANCELED) {
        logger.info("onActivityResult with camera request code and RESULT_CANCELLED");
      }

    } else {

      logger.info("onActivityResult with unknown request code " + requestCode + ", result code " + resultCode);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupActionBar();

    // The camera app can cause this activity to be recreated, so the path saved in
    // onSaveInstanceState is restored here; otherwise the upload would have no file to read.
    if (savedInstanceState != null && savedInstanceState.containsKey("photoFile")) {
      String photoFilePath = savedInstanceState.getString("photoFile");
      if (photoFilePath != null) {
        logger.info("photoFile restored from savedInstanceState: " + photoFilePath);
        photoFile = new File(photoFilePath);
      }
    }

    optionsMenuHandler = new MenuActionHandler(this);
    setContentView(R.layout.task_activity);

    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    backendApi = EndpointFactory.create(this);
    clock = ClockFactory.getInstance(this);

    // Show the name of the task in bold
    String boldDescription = "<b>" + getIntent().getStringExtra("description") + "</b>";
    // Html.fromHtml treats plain newlines as spaces, so the resource's line breaks are turned into
    // <br> after the bold task name is inserted.
    String message = String.format(getString(R.string.task_completion_dialog_message),
        boldDescription).replace("\n", "<br>");

    ((TextView) findViewById(R.id.task_description_text)).setText(Html.fromHtml(message));
    ((TextView) findViewById(R.id.task_bonus_time_text)).setText(Integer.toString(getIntent().getIntExtra("minutes", 0)));

    sendApprovalButton = findViewById(R.id.send_approval_button);
    sendWithPhotoButton = findViewById(R.id.send_approval_with_photo_button);
    sendingProgress = findViewById(R.id.task_sending);

    // Must run after the buttons are looked up, because it hides sendWithPhotoButton.
    hideCameraIfUnsupported();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != android.R.id.home) {

      return optionsMenuHandler.handleMenuItem(item);

    } else {

      // The home button closes the activity
      this.finish();
      return true;
    }
  }

  @Override
  protected void onSaveInstanceState (Bundle outState) {
    // Saved only while a photo is pending; onCreate restores it from the same "photoFile" key.
    if (photoFile != null) {
      logger.info("photoFile stored in savedInstanceState: " + photoFile);
      outState.putString("photoFile", photoFile.getAbsolutePath());
    }

    super.onSaveInstanceState(outState);
  }

  public void sendApprovalRequest(View view) {
    // The disabled state set by the running task also stops repeated taps from sending duplicate
    // requests.
    if (sendApprovalButton.isEnabled()) {
      logger.info("sendApprovalRequest tapped");

      TaskCompletion completion = this.buildCompletion();
      new SaveCompletionOnServerTask().execute(completion);

    } else {
      logger.info("sendApprovalRequest tapped but send button is disabled");
    }
  }

  public void sendApprovalRequestWithPhoto(View v) {
    logger.info("sendApprovalRequestWithPhoto tapped");

    // Unblock the camera app before opening it
    unblockCamera();

    Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The name uses the device's local time, not the injected clock, so two requests within the
    // same second reuse one file name.
    String filename = "task_" + DateTimeFormat.forPattern("yyyyMMdd_HHmmss").print(DateTime.now()) + ".jpg";
    File directory = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

    // The file name is chosen here and passed to the camera app
    photoFile = new File(directory, filename);
    Uri photoURI = this.photoUri(photoFile);
    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

    // When no camera app handles the intent, the request is sent without a photo, so the photo is
    // never required.
    if (photoIntent.resolveActivity(getPackageManager()) != null) {

      logger.info("sendApprovalRequestWithPhoto: opening camera, requesting file at " + photoFile.getAbsolutePath());
      startActivityForResult(photoIntent, 64);
    } else {
      logger.info("sendApprovalRequestWithPhoto: camera not supported, sending without photo");
      sendApprovalRequest(v);
    }
  }

  /**
   * Must be created on the main thread, because its constructor changes the buttons and the
   * spinner before execute is called.
   */
  class SaveCompletionOnServerTask extends AsyncTask<TaskCompletion, Void, TaskCompletion> {

    private static final int MAX_FILE_DIMENSION = 450;

    public SaveCompletionOnServerTask() {

      // Disable buttons and make spinner visible
      sendApprovalButton.setEnabled(false);
      sendWithPhotoButton.setEnabled(false);
      sendingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Scales so that the longer side becomes MAX_FILE_DIMENSION, rounding the other side up; small
     * photos are enlarged too. For example, 4000×3000 gives 450×ceil(337.5)=450×338, and 1000×1000
     * gives 450×450. If the file cannot be decoded, decodeFile returns null and the next call
     * throws, which the upload's catch treats as a failure.
     */
    private Bitmap getPhotoBitMap() {

      // Load image
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap sourceBitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);

      // Scale the largest dimension to MAX_FILE_DIMENSION and keep the aspect ratio.
      double height = sourceBitmap.getHeight();
      double width = sourceBitmap.getWidth();
      int newHeight;
      int newWidth;

      if (width > height) {
        newHeight = ((int) Math.ceil(height / width * MAX_FILE_DIMENSION));
        newWidth = MAX_FILE_DIMENSION;
      } else {
        newHeight = MAX_FILE_DIMENSION;
        newWidth = ((int) Math.ceil(width / height * MAX_FILE_DIMENSION));
      }

      return Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, false);
    }

    private void makeToast(int stringId) {
      Toast.makeText(TaskActivity.this, stringId, Toast.LENGTH_LONG).show();
    }

    @Override
    protected TaskCompletion doInBackground(TaskCompletion... params) {

      // Only the first parameter is used; execute is always called with a single completion here.
      TaskCompletion completion = params[0];
      TaskCompletion result = null;

      try {

        logger.info("SaveCompletionOnServerTask: inserting task completion for task " + completion.getTask().getGuid());
        // An IOException here means the record was not created; the outer catch returns null.
        result = backendApi.insertTaskCompletion(completion, completion.getTask().getGuid());
        logger.info("SaveCompletionOnServerTask: inserted task completion " + result.getGuid());

        // No URL to upload a photo to
        if (result.getPhotoUploadUrl() == null) {
          return result;
        }

        // Send photo if included
        if (!result.getPhotoUploadUrl().isEmpty()) {
          try {
            logger.info("SaveCompletionOnServerTask: Sending photo from file " + photoFile + " to URL " + result.getPhotoUploadUrl());
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            Bitmap bitmap = getPhotoBitMap();
            // JPEG quality 90 on the scaled bitmap; the original file is never uploaded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bas);
            // The part is uploaded as the field "photo", named after the new record's guid with a
            // .jpg suffix.
            FileUploader.upload(
                result.getPhotoUploadUrl(), bas.toByteArray(), result.getGuid() + ".jpg",
                "photo", "image/jpeg");
            logger.info("SaveCompletionOnServerTask: Successfully send photo to URL " + result.getPhotoUploadUrl());
          }
          catch(Exception e) {
            // A failed upload returns null although the record was created, so the user sees the
            // failure message.
            logger.warnWithThrowable("SaveCompletionOnServerTask: Failed to send photo", e);
            result = null;
          }
        }

      } catch (IOException e) {
        logger.warnWithThrowable("Failed to send approval request", e);
        result = null;
      }

      return result;
    }

    @Override
    protected void onPostExecute(TaskCompletion result) {

      // The activity closes after the toast whether sending worked or not, so the buttons are
      // never enabled again.
      if (result != null) {
        makeToast(R.string.task_completion_approval_request_sent);
      } else {
        makeToast(R.string.task_completion_approval_request_failed);
      }

      // Finish activity
      finish();
    }
  }
}
