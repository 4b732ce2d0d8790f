/*
 * Receives push broadcasts, picks a PushHandler from the "message_type" extra and passes it the
 * context and all extras.
 */
package com.calderio.google.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calderio.platform.pushmessaging.PushHandler;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including one from absent extras, is logged instead of escaping
        // onReceive.
        try {
            Bundle extras = intent.getExtras();
            PushHandler handler = PushHandler.fromMessageType(extras.getString("message_type"));
            handler.handle(context, extras);
        } catch (Exception e) {
            Log.e("GcmBroadcastReceiver", "Problem handling GCM", e);
        }
    }
}
