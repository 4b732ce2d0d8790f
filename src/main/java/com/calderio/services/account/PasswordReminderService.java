/*
 * Asks the backend to send a password reminder for the stored email and password, and reports
 * progress to an optional ResultReceiver passed as the "receiver" extra. Fully activated installs
 * use the account endpoint; others post the credentials as a URL-encoded form to the accounts web
 * service. The receiver gets code 10 at the start, then 20 on success or 30 with the exception
 * text on failure.
 */
package com.calderio.services.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.AndroidHttpClient;
import android.os.Bundle;
import android.os.ResultReceiver;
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

public class PasswordReminderService extends AbstractSTIntentService {

	private static final TaggedLogger LOG = TaggedLogger.forTag("PasswordReminderService");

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
		ResultReceiver resultReceiver = intent.getParcelableExtra("receiver");
		// One bundle serves both outcomes: it is still empty when sent with 20, and only the
		// failure path adds EXTRA_TEXT before sending 30.
		Bundle resultData = new Bundle();
		if (resultReceiver != null) {
			// Code 10 goes out before any network work, so the receiver gets it even when the
			// request later fails.
			resultReceiver.send(10, Bundle.EMPTY);
		}

		try {
			LOG.info("Sending password reminder");
			sendPasswordReminder();
			LOG.info("Password reminder sent");
			if (resultReceiver != null) {
				resultReceiver.send(20, resultData);
			}
		} catch (Exception e) {
			if (resultReceiver != null) {
				resultData.putString(Intent.EXTRA_TEXT, e.toString());
				resultReceiver.send(30, resultData);
			}
			// Failures are reported and logged but not rethrown, so without a receiver the caller
			// has no sign of them.
			LOG.infoWithThrowable("Problem sending password reminder request", e);
		}
	}

	private void sendPasswordReminder() throws Exception {
		String email = preferences.getString(getString(R.string.settings_email_key), null);
		String password = preferences.getString(getString(R.string.settings_password_key), null);
		// Missing credentials throw here, before either path is chosen, and reach the receiver as
		// code 30.
		if (email == null || password == null) {
			throw new IllegalStateException("Email or password not set");
		}

		LoginRequest2 login = new LoginRequest2();
		login.setEmail(email);
		login.setPassword(password);
		if (SettingsUtils.isFullyActivated(this)) {
			accountApi.sendPasswordReminder(login);
		} else {
			sendReminderRequest(login);
		}
	}

	private void sendReminderRequest(LoginRequest2 login) throws Exception {
		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("screentime");
		try {
			// Unlike the alert request, this form carries only e and p, with no extra flags.
			String form = String.format(
					"e=%s&p=%s",
					urlEncode(login.getEmail()), urlEncode(login.getPassword()));
			HttpPost post = new HttpPost(EndpointFactory.rootUrl(this) + "ws/accounts");
			StringEntity entity = new StringEntity(form, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			post.setEntity(entity);
			HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200, redirects included, raises RuntimeException, which
			// handleIntent turns into code 30.
			if (statusCode != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("Got status code " + statusCode + " from password reminder servlet");
			}
		} finally {
			httpClient.close();
		}
	}

	private String urlEncode(String s) {
    	try {
    		return URLEncoder.encode(s, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		LOG.error("Failed to encode value");
    		return s;
    	}
    }

}
