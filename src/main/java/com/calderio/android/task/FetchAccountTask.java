package com.calderio.android.task;

import com.calderio.endpoints.AccountEndpoint;
import com.calderio.logging.TaggedLogger;

/**
 * Fetches the account status from the backend. The flag and the guide link travel with the task, so
 * the callback gets the values that were current when the fetch began.
 */
public class FetchAccountTask {
  private static final TaggedLogger LOG = TaggedLogger.forTag("FetchAccountTask");

  private final TaskCallback callback;
  private final AccountEndpoint endpoint;
  /**
   * The flag and link are captured when the task is built and are not read again at delivery.
   */
  private final boolean canIntentLaunch;
  private final String deviceUsageGuideLink;

  public FetchAccountTask(TaskCallback callback, AccountEndpoint endpoint, boolean canIntentLaunch, String deviceUsageGuideLink) {
    this.callback = callback;
    this.endpoint = endpoint;
    this.canIntentLaunch = canIntentLaunch;
    this.deviceUsageGuideLink = deviceUsageGuideLink;
  }

  TaskCallback getCallback() {
    return callback;
  }

  /** On a background thread: the AccountStatus, or the exception that the call ended with. */
  Object fetch() {
    // Any Exception becomes the result instead of ending the worker thread, so the callback has to
    // check the result's type. An Error is not caught.
    try {
      return endpoint.getAccountStatus();
    } catch (Exception e) {
      LOG.warnWithThrowable("Problem fetching the account status", e);
      return e;
    }
  }

  /** On the main thread. */
  void deliver(Object result) {
    callback.onAccountChecked(result, canIntentLaunch, deviceUsageGuideLink);
  }
}
