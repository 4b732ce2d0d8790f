/*
 * Adapts ResultReceiver to a callback interface. Each result sent to it goes unchanged to the
 * callback given at construction, on the supplied handler's thread when a handler is given.
 */
package com.calderio.services.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class PasswordReminderResultReceiver extends ResultReceiver {

	private final ResultCallback callback;

	public interface ResultCallback {

		void onResult(int resultCode, Bundle data);
	}

	public PasswordReminderResultReceiver(Handler handler, ResultCallback callback) {
		super(handler);
		this.callback = callback;
	}

	@Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
		callback.onResult(resultCode, resultData);
    }

}
