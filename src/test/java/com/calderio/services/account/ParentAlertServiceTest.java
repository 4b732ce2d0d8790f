package com.calderio.services.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.settings.ScreenTimeDeviceAdminReceiver;
import com.calderio.settings.StandInAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parent alerts and the password reminder, before activation: through ws/accounts on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParentAlertServiceTest {

  private Context context;
  private StandInAccount account;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    account = new StandInAccount(context);
  }

  @After
  public void tearDown() {
    account.backend.stop();
  }

  @Test
  public void removingDeviceAdminLocksTheDeviceAndAlertsTheParent() {
    // The system settings, which the lock brings to the front.
    StandInAccount.installLaunchable(context, new ComponentName("com.android.settings", "com.android.settings.Settings"));
    ScreenTimeDeviceAdminReceiver receiver = new ScreenTimeDeviceAdminReceiver();
    // The admin is enabled before it is disabled, so the removal acts on an admin that was on.
    receiver.onEnabled(context, new Intent());

    receiver.onDisabled(context, new Intent());

    DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    // The lock sets the account's password as the device password and then locks the keyguard.
    assertEquals(StandInAccount.PASSWORD, shadowOf(dpm).getLastSetPassword());
    assertTrue(((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    // The alert is only queued as a job here; nothing reaches the backend until the job is run
    // below.
    assertNotNull(shadowOf(context.getSystemService(JobScheduler.class)).getPendingJob(2067));
    // The job that the lock enqueued, run as JobScheduler would.
    ParentAlertService service = Robolectric.setupService(ParentAlertService.class);
    service.handleIntent(new Intent().putExtra("alert", 1));
    // There is exactly one notice, and it carries the account, the removed-admin flag and the
    // account's e-mail.
    assertEquals(Arrays.asList("ws/accounts alerts/deviceLocked account=" + account.accountId
        + " deviceAdminDisabled=true email=" + StandInAccount.EMAIL), account.backend.notices());
  }

  @Test
  public void theReminderReachesTheBackendAndItsResultComesBack() {
    final List<Integer> results = new ArrayList<>();
    PasswordReminderResultReceiver receiver = new PasswordReminderResultReceiver(
        new Handler(Looper.getMainLooper()), (code, data) -> results.add(code));
    PasswordReminderService service = Robolectric.setupService(PasswordReminderService.class);

    // This first request uses the account's own e-mail, which the backend knows.
    service.handleIntent(new Intent().putExtra("receiver", receiver));
    // An e-mail that the backend does not know fails.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(context.getString(R.string.settings_email_key), "nobody@example.com").commit();
    service.handleIntent(new Intent().putExtra("receiver", receiver));
    // The results are posted to a main-looper handler, so they arrive only once that looper is
    // idled.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Arrays.asList(10, 20, 10, 30), results);
    // Only the known e-mail leaves a notice; the failed request adds none.
    assertEquals(Arrays.asList("ws/accounts passwordReminders account=" + account.accountId
        + " email=" + StandInAccount.EMAIL), account.backend.notices());
  }
}
