/*
 * handleIntent makes up to 12 attempts. Each attempt first drops stored user or device ids that
 * the backend reports as not found, then picks a branch from the ids that remain: insert a device,
 * sync only, add a user and device, or create everything. On success it clears the
 * activation-code-needed flag, turns on the enabled switch, enqueues a registration job and
 * returns. A 403 sets activation-code-needed and stops; any other failure waits with exponential
 * backoff and retries.
 */
package com.calderio.services.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.model.AccountStatus;
import com.appspot.screentimelabs.screentime.model.Device;
import com.appspot.screentimelabs.screentime.model.Settings2;
import com.appspot.screentimelabs.screentime.model.UserAccount;
import com.facebook.appevents.AppEventsLogger;
import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.endpoints.AccountEndpoint;
import com.calderio.endpoints.BackendResponseException;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.metrics.EventLogger;
import com.calderio.metrics.EventLoggerFactory;
import com.calderio.platform.pushmessaging.RegistrationService;
import com.calderio.screencontrol.DeviceBuilder;
import com.calderio.screencontrol.PreferenceSettingsLoader;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.AccountUserSyncService;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Creates the missing account, parent, user and device in the backend, retrying on failure.
 */
public class SetupIntentService extends AbstractSTIntentService {

	private static final TaggedLogger LOG = TaggedLogger.forTag("SetupIntentService");

	private SharedPreferences preferences;
	private AccountEndpoint accountApi;
	private EventLogger metrics;
	private AndroidSystem system;

	/**
	 * Preference key names are resolved once in onCreate; whether each key is present, not its
	 * value, drives the branch choice in handleIntent.
	 */
	private String parentAccountIdKey;
	private String userIdKey;
	private String deviceIdKey;
	private String activationCodeKey;
	private String loginViaTokenKey;

	@Override
	public void onCreate() {
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		system = AndroidSystemProvider.get(this);
		accountApi = EndpointFactory.create(this);
		metrics = EventLoggerFactory.create(this);
		parentAccountIdKey = getString(R.string.settings_rc_parent_account_id_key);
		userIdKey = getString(R.string.settings_rc_user_id_key);
		deviceIdKey = getString(R.string.settings_rc_device_id_key);
		activationCodeKey = getString(R.string.settings_rc_activation_code_key);
		loginViaTokenKey = getString(R.string.rc_did_login_via_token_key);
		super.onCreate();
	}

	@Override
	protected void handleIntent(Intent intent) {
		for (int i = 1; i <= 12; i++) {
			LOG.info("onHandleIntent attempt no: " + i);
			try {
				// Validation runs first, so ids removed after a 404 send this attempt to a
				// creating branch; for example, a deleted device id turns the all-ids case into
				// the insert-device case.
				validateDevice();
				validateUser();
				if (preferences.contains(parentAccountIdKey) && preferences.contains(userIdKey) && !preferences.contains(deviceIdKey)) {
					// New device for same user and account
					LOG.info("Got account id and user id but no device id so inserting device and syncing user");
					registerDevice();
					enqueueJob(this, new Intent(), AccountUserSyncService.class, 2052);
				} else if (preferences.contains(parentAccountIdKey) && preferences.contains(userIdKey) && preferences.contains(deviceIdKey)) {
					// Everything was found so just sync
					LOG.info("Got account id and user id and device id so just syncing user");
					enqueueJob(this, new Intent(), AccountUserSyncService.class, 2052);
				} else if (preferences.contains(parentAccountIdKey) && !preferences.contains(userIdKey)) {
					// New user for same account, with a new or re-registered device
					LOG.info("Got account id but no user id so adding new user and device");
					createUser();
					registerDevice();
                    if (preferences.getBoolean(loginViaTokenKey, false)) {
                        Intent event = new Intent().setAction("com.calderio.analytics.COMPANION_EVENT").putExtra("event", "login_via_token");
                        sendBroadcast(event);
                    }
				} else if (!preferences.contains(parentAccountIdKey) && !preferences.contains(userIdKey) && !preferences.contains(deviceIdKey)) {
					// New setup so add account, user and device
					LOG.info("No account id or user id or device id so adding new account, parent, user and device");
					// Each create step stores its id as soon as it succeeds, so an attempt that
					// fails partway leaves ids that route the next attempt to a later branch. For
					// example, with only the account id stored, the next attempt takes the
					// account-without-user branch.
					createAccount();
					createParent();
					createUser();
					registerDevice();
					AppEventsLogger.newLogger(this).logEvent("ANDROID_Companion_Completed_Registration");
				}
				// This runs after any branch or none: id combinations no branch matches, such as a
				// user id without an account id, create nothing yet still clear the flag, enable
				// the switch and enqueue registration.
				preferences.edit()
						.putBoolean(getString(R.string.settings_rc_activation_code_needed_key), false)
						.putBoolean(getString(R.string.settings_rc_enabled_switch_key), true)
						.apply();
				enqueueJob(this, new Intent(), RegistrationService.class, 2061);
				return;
			} catch (BackendResponseException e) {
				// Only a 403 ends the loop early without success. A 403 raised inside
				// validateDevice or validateUser is caught there and never reaches this check.
				if (e.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
					// Forbidden means activation code needed
					preferences.edit()
							.putBoolean(getString(R.string.settings_rc_activation_code_needed_key), true)
							.apply();
					return;
				} else {
					LOG.warnWithThrowable("Problem setting up backend", e);
				}
			} catch (Exception e) {
				LOG.warnWithThrowable("Problem setting up backend", e);
			}
			// Wait and try again, exponential up to 2^12 seconds (about an hour)
			try {
				// Each failed attempt waits 2^i seconds: 2 s after the first and 4096 s after the
				// twelfth, which still runs before the loop ends, for a total of 8190 s. An
				// interrupt cuts the current wait short and the next attempt starts at once.
				Thread.sleep((long) Math.pow(2, i) * 1000);
			} catch (InterruptedException e) {
				LOG.warn("Failed to sleep in exponential backoff");
			}
		}
	}

	private void validateDevice() throws IOException {
		if (preferences.contains(deviceIdKey)) {
			try {
				accountApi.validateDevice();
			} catch (BackendResponseException e) {
				// Only a 404 with a message clears the id; other BackendResponseExceptions are
				// ignored and the id is kept, while other exceptions propagate and fail the
				// attempt.
				if (e.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND && e.getMessage() != null) {
					preferences.edit().remove(deviceIdKey).apply();
				}
			}
		}
	}

	private void validateUser() throws IOException {
		if (preferences.contains(userIdKey)) {
			try {
				accountApi.validateUser();
			} catch (BackendResponseException e) {
				// Same rule as validateDevice: a 404 with a message removes the user id, and other
				// backend errors leave it in place.
				if (e.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND && e.getMessage() != null) {
					preferences.edit().remove(userIdKey).apply();
				}
			}
		}
	}

	private void createAccount() throws IOException {
		LOG.info("insertAccount");
		AccountStatus status = accountApi.createAccount(new AccountStatus());
		// The hasJustCreatedAccount flag is stored under a literal key rather than a resource
		// string like the other keys.
		preferences.edit()
				.putString(parentAccountIdKey, status.getId())
				.putInt(activationCodeKey, status.getActivationCode())
				.putBoolean("hasJustCreatedAccount", true)
				.apply();
		metrics.logAccount(status.getId());
		Intent event = new Intent().setAction("com.calderio.analytics.COMPANION_EVENT").putExtra("event", "sign_up");
		sendBroadcast(event);
	}

	private void createParent() throws IOException {
		// Either credential may be null if unset; it goes to the backend as is, with no check
		// here.
		String email = preferences.getString(getString(R.string.settings_rc_parent_email_key), null);
		String password = preferences.getString(getString(R.string.settings_rc_parent_password_key), null);
		LOG.info("insertParent " + email);
		UserAccount user = new UserAccount();
		user.setEmail(email);
		user.setPassword(password);
		accountApi.createParent(user);
	}

	private void createUser() throws IOException {
		Settings2 settings = PreferenceSettingsLoader.readSettings(preferences, system, getResources());
		LOG.info("insertUser " + settings.getUsername());
		Settings2 createdUser = accountApi.createUser(settings);
		// Storing the user id marks the user as created when later attempts choose their branch.
		preferences.edit().putString(userIdKey, createdUser.getId()).apply();
	}

	private void registerDevice() throws IOException {
		Device device = DeviceBuilder.buildDevice(system, preferences, getResources(), getApplicationContext());
		LOG.info("insertDevice uuid is " + device.getUuid());
		try {
			Device registeredDevice = accountApi.registerDevice(device);
			LOG.info("setting device id in settings to " + registeredDevice.getId());
			preferences.edit().putString(deviceIdKey, registeredDevice.getId()).apply();
		} catch (BackendResponseException e) {
			// A 409 means the device already exists, so the locally built uuid is stored as the
			// device id, and later attempts then see a device id and do not register again. Any
			// other backend error is rethrown to fail the attempt.
			if (e.getStatusCode() == HttpURLConnection.HTTP_CONFLICT) {
				// Device already exists
				LOG.info("Device already exists so setting device id to uuid: " + device.getUuid());
				preferences.edit().putString(deviceIdKey, device.getUuid()).apply();
			} else {
				throw e;
			}
		}
	}

}
