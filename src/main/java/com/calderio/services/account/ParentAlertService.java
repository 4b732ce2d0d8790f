/*
 * Sends a device status alert to the backend, chosen by the integer "alert" extra of each intent.
 * handleIntent maps the code to sendDeviceLocked or sendDeviceAdminDisabled. A fully activated app
 * sends the alert through the account endpoint; otherwise the stored email and password are posted
 * as a URL-encoded form to the accounts web service. Each failure is caught and logged in
 * handleIntent and not rethrown, whether it is an unknown code, missing credentials or a non-200
 * reply.
 */
package com.calderio.services.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.AndroidHttpClient;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.LoginRequest2;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.calderio.R;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.settings.SettingsUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

public class ParentAlertService extends AbstractSTIntentService {

	private static final TaggedLogger LOG = TaggedLogger.forTag("ParentAlertService");

	private SharedPreferences preferences;
	private AccountEndpoint accountApi;

	@Override
	public void onCreate() {
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		accountApi = EndpointFactory.create(this);
		super.onCreate();
	}

	@Override
	protected void handleIntent(Intent intent) {
		try {
			// A missing extra yields -1, which falls to the default case and is logged like any
			// other unknown code. Codes 1 and 2 both report a lock and differ only in the
			// device-admin-disabled flag.
			int alertId = intent.getIntExtra("alert", -1);
			switch (alertId) {
				case 1:
					sendDeviceLocked(true);
					break;
				case 2:
					sendDeviceLocked(false);
					break;
				case 3:
					sendDeviceAdminDisabled();
					break;
				default:
					throw new IllegalArgumentException("Unknown alert: " + alertId);
			}
		} catch (Exception e) {
			LOG.infoWithThrowable("Problem sending device status alert", e);
		}
	}

	private void sendDeviceAdminDisabled() throws Exception {
		if (SettingsUtils.isFullyActivated(this)) {
			LOG.info("insertDeviceAdminDisabled, authenticated=true");
			accountApi.insertDeviceAdminDisabled();
		} else {
			LOG.info("insertDeviceAdminDisabled, authenticated=false");
			LoginRequest2 login = loadCredentials();
			// The form for this path carries disabled=true but not locked=true.
			sendAlertRequest(login, false, true);
		}
	}

	private void sendDeviceLocked(boolean deviceAdminDisabled) throws Exception {
		if (SettingsUtils.isFullyActivated(this)) {
			LOG.info("insertDeviceLocked, authenticated=true, deviceAdminDisabled=" + deviceAdminDisabled);
			// The activated path still loads credentials, so it also fails with
			// IllegalStateException when the email or password is missing.
			accountApi.insertDeviceLocked(deviceAdminDisabled, loadCredentials());
		} else {
			LOG.info("insertDeviceLocked, authenticated=false, deviceAdminDisabled=" + deviceAdminDisabled);
			LoginRequest2 login = loadCredentials();
			sendAlertRequest(login, true, deviceAdminDisabled);
		}
	}

	private LoginRequest2 loadCredentials() {
		String email = preferences.getString(getString(R.string.settings_email_key), null);
		String password = preferences.getString(getString(R.string.settings_password_key), null);
		if (email == null || password == null) {
			throw new IllegalStateException("Email or password not set");
		}
		LoginRequest2 request = new LoginRequest2();
		request.setEmail(email);
		request.setPassword(password);
		return request;
	}

	private void sendAlertRequest(LoginRequest2 login, boolean locked, boolean deviceAdminDisabled) throws Exception {
		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("screentime");
		try {
			String form = String.format(
					"e=%s&p=%s",
					urlEncode(login.getEmail()), urlEncode(login.getPassword()));
			if (locked) {
				form += "&locked=true";
			}
			if (deviceAdminDisabled) {
				form += "&disabled=true";
			}
			HttpPost post = new HttpPost(EndpointFactory.rootUrl(this) + "ws/accounts");
			StringEntity entity = new StringEntity(form, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			post.setEntity(entity);
			HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("Got status code " + statusCode + " from password reminder service");
			}
		} finally {
			// Closes the client whether the post succeeds, throws or returns a non-200 status.
			httpClient.close();
		}
	}

	private String urlEncode(String s) {
    	try {
    		// If UTF-8 encoding fails, the error is logged without the value and the value is
    		// returned unencoded.
    		return URLEncoder.encode(s, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		LOG.error("Failed to encode value");
    		return s;
    	}
    }

}
