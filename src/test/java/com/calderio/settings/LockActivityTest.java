package com.calderio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calderio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens behind the device password: the settings and the deactivation. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

  private Context context;
  private StandInAccount account;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    account = new StandInAccount(context).activate();
  }

  @After
  public void tearDown() {
    account.backend.stop();
  }

  /** The first view of the type in the tree. */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    // Depth first, children in order; for a view that is no ViewGroup the loop ends at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    // Null when no view of the type is in the tree.
    return null;
  }

  @Test
  public void refusesAWrongPasswordAndOpensTheSettingsOnTheRightOne() {
    LockActivity lock = Robolectric.buildActivity(LockActivity.class,
        new Intent().putExtra("launchTarget", "settings")).setup().get();
    // The password prompt is a DialogFragment under the tag "LockActivity".
    AlertDialog dialog = (AlertDialog) ((DialogFragment) lock.getFragmentManager().findFragmentByTag("LockActivity")).getDialog();
    EditText password = find(dialog.getWindow().getDecorView(), EditText.class);

    // Not StandInAccount.PASSWORD, so nothing may be started.
    password.setText("0000");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertNull(shadowOf(lock).getNextStartedActivity());
    password.setText(StandInAccount.PASSWORD);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Intent settings = shadowOf(lock).getNextStartedActivity();
    assertEquals(UserSettingsActivity.class.getName(), settings.getComponent().getClassName());
    assertTrue(lock.isFinishing());
    // The settings: the lock settings and the schedules, and the menu.
    UserSettingsActivity activity = Robolectric.buildActivity(UserSettingsActivity.class, settings).setup().get();
    assertEquals(2, activity.getListAdapter().getCount());
    shadowOf(activity).clickMenuItem(R.id.settings_action_deactivate);
    // Deactivation goes back through the lock, with launchTarget "deactivate".
    assertEquals("deactivate", shadowOf(activity).getNextStartedActivity().getStringExtra("launchTarget"));
  }

  @Test
  public void deactivatingDeletesTheDeviceOnTheBackend() throws Exception {
    // Without a launchTarget the activity itself shows the confirmation, the latest dialog.
    DeactivateActivity activity = Robolectric.buildActivity(DeactivateActivity.class).setup().get();

    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The DELETE goes out on another thread; wait until the stub has it before checking finish and
    // uninstall.
    StandInAccount.await(() -> !account.backend.received("DELETE device").isEmpty());
    assertTrue(activity.isFinishing());
    assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, shadowOf(activity).getNextStartedActivity().getAction());
  }
}
