package com.calderio.platform.pushmessaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import com.calderio.logging.TaggedLogger;
import com.calderio.android.AndroidSystemProvider;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    private static final TaggedLogger log = TaggedLogger.forTag("GcmBroadcastReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager.WakeLock wakeLock = AndroidSystemProvider.get(context).newWakeLock();

        // Any exception from reading extras or running a handler is caught below and only logged,
        // so onReceive never throws.
        try{
            if(wakeLock != null) wakeLock.acquire();
            Bundle extras = intent.getExtras();
            // If the intent carries no extras, this throws and ends in the catch below.
            String msgType = extras.getString("message_type");

            // A message with no type is logged and dropped without reaching any handler.
            if(msgType!=null) {
                PushHandler handler = PushHandler.fromMessageType(msgType);
                log.info("Handling push message "+msgType+" with handler "+handler.name());
                handler.handle(context, extras);
            }else{
                log.warn("message type was null");
            }
        }catch (Exception e){
            log.infoWithThrowable("Problem handling GCM",e);
        } finally {
            // Runs on every path, so each acquire above is paired with exactly one release.
            if (wakeLock!=null) wakeLock.release();
        }

    }
}
