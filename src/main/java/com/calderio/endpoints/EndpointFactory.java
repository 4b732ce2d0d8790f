package com.calderio.endpoints;

import android.content.Context;
import android.preference.PreferenceManager;

import com.appspot.screentimelabs.screentime.Screentime;
import com.calderio.R;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;

/**
 * Builds the backend endpoint. The backend's root URL is the resource backend_root_url unless the
 * preference settings_backend_root_url_key overrides it.
 */
public class EndpointFactory {

  /** The backend's root URL, ending in "/". */
  public static String rootUrl(Context context) {
    // Read on each call, so a changed preference takes effect for the next endpoint created.
    return PreferenceManager.getDefaultSharedPreferences(context).getString(
        context.getString(R.string.settings_backend_root_url_key),
        context.getString(R.string.backend_root_url));
  }

  public static AccountEndpoint create(Context context) {
    // A new transport and client for each endpoint. The null initializer adds no credentials, so
    // device calls identify themselves by query parameters.
    Screentime client = new Screentime.Builder(
        new NetHttpTransport(), JacksonFactory.getDefaultInstance(), rootUrl(context), null).build();
    return new AccountEndpoint(client, context);
  }
}
