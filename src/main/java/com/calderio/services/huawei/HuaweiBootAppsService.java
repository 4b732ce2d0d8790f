/*
 * Keeps the app on the Huawei battery manager's startup-allowed list by reading and writing that
 * system content provider. A broadcast receiver and a content observer on the startup list both
 * enqueue this service as job 2066. handleIntent then reads the app's row and rewrites the app's
 * entries when it is not marked as a startup app. List edits trigger a recheck only after
 * observeStartupAppList has registered the observer.
 */
package com.calderio.services.huawei;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.util.concurrent.TimeUnit;

public class HuaweiBootAppsService extends AbstractSTIntentService {
    public static final int restartDelaySeconds = (int)TimeUnit.MINUTES.toSeconds(10);
    public static final Uri STARTUP_APPS_URI = Uri.parse("content://com.huawei.android.batteryspriteprovider/startupallowapps");
    public static final Uri FORBIDDEN_APPS_URI = Uri.parse("content://com.huawei.android.batteryspriteprovider/forbiddenapps");

    private static final TaggedLogger LOG = TaggedLogger.forTag("HuaweiBootAppsService");

    private boolean isStartupApp() {
        Cursor cursor = null;
        try {
            Context context = getApplicationContext();
            cursor = context.getContentResolver().query(
                    STARTUP_APPS_URI,
                    null,
                    "package_name=?",
                    new String[]{context.getPackageName()}, null);
            // No row for this package means it is not on the startup list.
            if (cursor.getCount() <= 0) {
                return false;
            }

            cursor.moveToFirst();
            // Only the first matching row is read. A nonzero app_type counts as allowed to start,
            // which matches the 1 written by registerAsStartupApp.
            final int index = cursor.getColumnIndex("app_type");
            int startupFlag = cursor.getInt(index);
            if (startupFlag != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LOG.warnWithThrowable("Failed to determine whether app is listed to run at startup", e);
            // Any failure, such as the provider being absent, reports true, so handleIntent does
            // not try to write to a list it could not read.
            return true;
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    private void registerAsStartupApp() {
        Context context = getApplicationContext();
        final String packageName = context.getPackageName();
        ContentResolver resolver = context.getContentResolver();
        try {
            // The old row is deleted before the insert so the list ends with one fresh row for the
            // package. Each of the three steps has its own try, so a failed step is logged and the
            // later steps still run.
            resolver.delete(STARTUP_APPS_URI, "package_name=?", new String[]{packageName});
        }
        catch(Exception ex) {
            LOG.warnWithThrowable("Failed to clean startup apps list", ex);
        }

        try {
            // The package is also cleared from the forbidden-apps list of the same provider.
            resolver.delete(FORBIDDEN_APPS_URI, "package_name=?", new String[]{packageName});
        }
        catch(Exception ex) {
            LOG.warnWithThrowable("Failed to remove app from the forbidden apps list", ex);
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("package_name", packageName);
            // 1 is the nonzero value that isStartupApp treats as registered.
            contentValues.put("app_type", 1);
            resolver.insert(STARTUP_APPS_URI, contentValues);
        }
        catch(Exception ex) {
            LOG.warnWithThrowable("Failed to put app into the startup apps list", ex);
        }
    }

    private static class StartupAppsObserver extends ContentObserver {

        private final Context context;

        public StartupAppsObserver(Handler handler, Context context) {
            super(handler);
            this.context = context;
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                // Any change to the observed list enqueues the service, including this app's own
                // insert. Once that insert has succeeded, handleIntent finds the row and writes
                // nothing more, so the cycle stops.
                AbstractSTIntentService.enqueueJob(
                        context,
                        new Intent(),
                        HuaweiBootAppsService.class,
                        2066);
            }
            catch(Exception ex) {
                LOG.errorWithThrowable("Problem starting boot apps service from observer", ex);
            }
        }
    }

    public static class HuaweiBootAppsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                AbstractSTIntentService.enqueueJob(context, new Intent(), HuaweiBootAppsService.class, 2066);
            }
            catch(Exception ex) {
                LOG.errorWithThrowable("Problem starting boot apps service from broadcast", ex);
            }
        }
    }

    public static void observeStartupAppList(Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread. Passing true also reports changes to
        // URIs below the startup list.
        ContentObserver startupObserver = new StartupAppsObserver(new Handler(), context);
        context.getContentResolver().registerContentObserver(
                HuaweiBootAppsService.STARTUP_APPS_URI,
                true,
                startupObserver);
    }

    @Override
    protected void handleIntent(Intent intent) {
        if(!isStartupApp()) {
            LOG.debug("Attempting to make Screen Time a startup app");
            registerAsStartupApp();
        }
    }
}
