package com.calderio.services.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.calderio.R;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.stubs.BackendStub;
import com.google.api.client.json.GenericJson;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateServiceTest {

  @Test
  public void downloadsTheNewestApkAndOpensTheInstaller() throws Exception {
    // Port 0 lets the stub take a free port, which rootUrl() reports; the finally stops it even
    // when an assertion fails.
    BackendStub backend = new BackendStub(0);
    try {
      Application context = RuntimeEnvironment.getApplication();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      // Stored before EndpointFactory.create, so the endpoints reach the stub.
      prefs.edit().putString(context.getString(R.string.settings_backend_root_url_key), backend.rootUrl()).commit();
      AccountStatus account = EndpointFactory.create(context).createAccount(new AccountStatus());
      prefs.edit().putString(context.getString(R.string.settings_rc_parent_account_id_key), account.getId())
          .putInt(context.getString(R.string.settings_rc_activation_code_key), account.getActivationCode()).commit();
      // The backend names version 42, at a URL of this test.
      File published = File.createTempFile("published", ".apk");
      // Only the zip signature: enough bytes to check the copy byte for byte, not a package that
      // could install.
      byte[] apk = {'P', 'K', 3, 4};
      Files.write(published.toPath(), apk);
      GenericJson version = new GenericJson();
      version.set("number", 42);
      GenericJson latest = new GenericJson();
      latest.set("url", published.toURI().toString());
      latest.set("version", version);
      backend.setLatestApkVersion(latest);

      AutoUpdateService.installUpdate(context);
      Intent install = null;
      // The update runs off the test thread: polls up to 100 × 50 ms = 5 s for the started
      // installer.
      for (int i = 0; i < 100 && install == null; i++) {
        Thread.sleep(50);
        install = shadowOf(context).getNextStartedActivity();
      }

      assertNotNull(install);
      assertEquals(Intent.ACTION_VIEW, install.getAction());
      assertEquals("application/vnd.android.package-archive", install.getType());
      // The version number the backend named, 42, is kept on the device.
      assertEquals(42, prefs.getInt(context.getString(R.string.auto_update_version_code_key), 0));
      // The installer reads the download through the app's FileProvider.
      assertEquals("content://com.calderio.FileProvider/updates/screentime.apk", install.getData().toString());
      // The download lands in the files dir under updates/, the path the content URI maps to.
      assertArrayEquals(apk, Files.readAllBytes(new File(context.getFilesDir(), "updates/screentime.apk").toPath()));
    } finally {
      backend.stop();
    }
  }

  /**
   * FileProvider keeps the roots of its first use in a static cache; a later test has other
   * directories, so the cache must not outlive this one.
   */
  @After
  public void clearFileProviderCache() throws Exception {
    // A private field of the library; if it is renamed, this throws NoSuchFieldException.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
  }
}
