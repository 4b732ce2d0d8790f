package com.appspot.screentimelabs.screentime;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

/**
 * The Screentime backend client. Its root URL is not fixed here: the caller gives it, so that the
 * app's setting decides which server is reached.
 */
public class Screentime extends AbstractGoogleJsonClient {

  /** Path of the API below the root URL. */
  public static final String DEFAULT_SERVICE_PATH = "screentime/v1/";

  public Screentime(Builder builder) {
    super(builder);
  }

  /**
   * A request of the given method to a path below the service path, already handed to the
   * client's request initializer. Values set on it fill the path's {placeholders}; the others go
   * into the query.
   */
  public <T> ScreentimeRequest<T> request(String method, String path, Object content,
      Class<T> responseClass) throws IOException {
    // The empty body makes this an anonymous subclass of ScreentimeRequest, built for any method
    // and path the caller gives.
    ScreentimeRequest<T> request =
        new ScreentimeRequest<T>(this, method, path, content, responseClass) {};
    // Runs the initializer set through setScreentimeRequestInitializer on the request before it is
    // returned; without this step, that initializer would never reach these requests.
    initialize(request);
    return request;
  }

  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    public Builder(HttpTransport transport, JsonFactory jsonFactory, String rootUrl,
        HttpRequestInitializer httpRequestInitializer) {
      // The last argument (false) is legacy data wrapping: responses are parsed as they arrive,
      // not unwrapped from an outer "data" object.
      super(transport, jsonFactory, rootUrl, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
    }

    @Override
    public Screentime build() {
      return new Screentime(this);
    }

    /** Sets the initializer that every request of this client goes through. */
    public Builder setScreentimeRequestInitializer(ScreentimeRequestInitializer initializer) {
      // The cast holds because the super call returns this same builder.
      return (Builder) super.setGoogleClientRequestInitializer(initializer);
    }
  }
}
