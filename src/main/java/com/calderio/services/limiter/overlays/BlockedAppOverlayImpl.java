/*
 * Shows a full-screen block screen whenever a message reaches callbackHandler. The message's
 * Bundle (package name, block type, message) fills a view inflated from R.layout.overlay and added
 * through WindowManager. When the draw-overlays permission is not enabled, or adding the view
 * fails, BlockedAppActivity is started instead. The showing flag is shared with callers and click
 * handlers: it drops repeated messages within 200 ms while a screen is up, and the buttons clear
 * it when they dismiss the overlay. bindOverlayView wires each button; most remove the overlay
 * and, 300 ms later, start an activity or a settings screen, and some first pause limits through
 * SessionLimiterService. The unblock button hands off to UnblockClickListener and
 * PasswordCallback.
 */
package com.calderio.services.limiter.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.ScreenTimeApplication;
import com.calderio.activities.AppTotalsActivity;
import com.calderio.activities.AvailableAppsActivity;
import com.calderio.activities.tasks.TaskListActivity;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystem.PermissionLevel;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.limiter.activities.BlockedAppActivity;
import com.calderio.services.update.AutoUpdateService;
import com.calderio.settings.LockActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
    Implementation of BlockedAppOverlay whose view is added to the WindowManager...
 */
class BlockedAppOverlayImpl implements BlockedAppOverlay {
    /**
     * Package-private so PasswordCallback can log under the same tag.
     */
    static final TaggedLogger LOG = TaggedLogger.forTag("BlockedAppOverlayImpl");

    /**
     * Used to inflate the overlay, start activities and reach the WindowManager;
     * updateShowingState casts it to ScreenTimeApplication, so it must be that application object,
     * which the provider supplies.
     */
    private final Context context;
    /**
     * Delivers each message to messageCallback, and also runs the delayed launches in
     * launchAndDismiss.
     */
    private final Handler callbackHandler;
    private final Handler mainHandler;
    /**
     * Package-private so UnblockClickListener can check the SDK level when typing its dialog
     * window.
     */
    final AndroidSystem system;
    private SharedPreferences prefs;

    /**
     * Whether the draw-overlays permission was ENABLED at the last handled message; it chooses
     * overlay or activity, whether removeOverlayViews detaches views, and whether the unblock
     * button is wired.
     */
    private boolean canDrawOverlays;
    /**
     * Time of the last handled message, checked together with showing to drop repeats.
     */
    private long lastHandleTime = 0;

    /**
     * Set when a message is handled; cleared by close, dismiss, update install, unblock, the
     * delayed check in updateShowingState, or setShowing.
     */
    boolean showing = false;
    /**
     * Views currently added to the WindowManager, so they can be removed before a new overlay is
     * added or when the overlay is dismissed.
     */
    private List<View> addedViews = new ArrayList<>();

    /**
     * Runs on callbackHandler's looper, so every WindowManager and view call below happens on that
     * thread.
     */
    private final Callback messageCallback = new Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Repeats are dropped only while showing; for example, with a last handle at 1000 ms
            // and a new message at 1150 ms, 150 < 200 and it is ignored, while at 1250 ms it is
            // handled. When showing is false, every message is handled.
            if (showing && System.currentTimeMillis() - lastHandleTime < 200) {
                LOG.info("returning as requested repeatedly here ..." + showing);
                return false;
            }
            LOG.info("BlockedAppOverlayImpl:handleMessage ...");

            lastHandleTime = System.currentTimeMillis();
            // Set before any view work, so a message arriving soon after is dropped even when the
            // activity path is taken.
            showing = true;

            // The permission is read again for each message, so granting or revoking it takes
            // effect on the next block.
            AndroidSystem system = AndroidSystemProvider.get(context);
            PermissionLevel drawOverlaysPermission = system.getDrawOverlaysPermissionLevel();
            canDrawOverlays = drawOverlaysPermission == PermissionLevel.ENABLED;

            // A new view is inflated for each message; the previous one stays only in addedViews
            // until showOverlay removes it.
            overlayView = View.inflate(context, R.layout.overlay, null);

            showOverlay(context, msg.getData());

            // Schedules the 300 ms check that may clear showing when the activity path was taken.
            BlockedAppOverlayImpl.this.resetShowingLater(canDrawOverlays);
            // Returning false lets the Handler's own handleMessage run too, and for this plain
            // Handler that does nothing.
            return false;
        }


        // Any Throwable while binding, building params or adding the view falls through to the
        // activity, as does a permission level other than ENABLED.
        private void showOverlay(Context context, Bundle data) {
            if (canDrawOverlays) {
                try {
                    bindOverlayView(overlayView, context, data);
                    int windowType;
                    // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows;
                    // earlier versions use TYPE_SYSTEM_ALERT.
                    if (system.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    // The window is opaque and fills the whole screen, laid out over the screen
                    // area, so it covers the blocked app entirely.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            windowType,
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                            PixelFormat.OPAQUE);

                    // Earlier overlays are removed first, so at most one block screen is in the
                    // window at a time.
                    removeOverlayViews();

                    WindowManager wm = getWindowManager(context);
                    wm.addView(overlayView, lp);
                    // The view is recorded only after addView succeeds, so removeOverlayViews only
                    // sees views that were actually added.
                    addedViews.add(overlayView);
                    return;
                } catch (Throwable t) {
                    LOG.error("Exception occurred while adding view...");
                }
            }
            //don't have permission to overlay or unable to add view..
            startBlockActivity(context, data);
        }

        // Passes the Bundle to BlockedAppActivity under the extra MsgData. NEW_TASK allows
        // starting from a non-activity context, and CLEAR_TASK, which works only together with it,
        // clears any existing task first. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the screen out
        // of the back stack and recents. A failure is only logged.
        @SuppressLint("NewApi")
        private void startBlockActivity(Context context, Bundle data) {
            try {
                Intent launchIntent = new Intent(context, BlockedAppActivity.class);
                launchIntent.putExtra("MsgData", data);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                LOG.errorWithThrowable("Exception showBlockScreenActivity", e);
            }
        }
    };

    /**
     * Both Handlers bind to the calling thread's Looper because none is given, so construction
     * must happen on a thread that has one; the no-argument Handler constructor throws otherwise.
     */
    BlockedAppOverlayImpl(Context context) {
        this.context = context;
        this.callbackHandler = new Handler(messageCallback);
        this.mainHandler = new Handler();
        system = AndroidSystemProvider.get(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The overlay for the current message, replaced on each handled message.
     */
    private View overlayView = null;

    /**
     * Dismisses the overlay at once, then, 300 ms later on callbackHandler, sends the user home if
     * overlays are disabled and starts the intent. setFlags replaces any flags the intent had with
     * NEW_TASK and CLEAR_TOP; NEW_TASK lets the start work from the application context.
     */
    private void launchAndDismiss(final View view, final Intent intent) {
        removeOverlayViews();
        showing = false;
        callbackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goHomeIfOverlayDisabled();
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }, 300);
    }

    /**
     * A click disables the button, starts the home screen if the customization asks for it, runs
     * customization.onClose and removes the overlay. If any step throws, the button is enabled
     * again and the overlay stays.
     */
    private void setupCloseButton(final View view, final BlockedAppCustomization customization) {
        final Button closeButton = view.findViewById(R.id.overlay_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    closeButton.setEnabled(false);
                    if (customization.isBack2Home()) {
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(homeIntent);
                    }
                    customization.onClose(context);
                    removeOverlayViews();
                    showing = false;
                } catch (Exception e) {
                    closeButton.setEnabled(true);
                }
            }
        });

        // re-enable the close button after a short delay.
        new AsyncTask<Void, Void, Void>() {

            // Sleeps 500 ms off the UI thread, after which onPostExecute enables the button on the
            // UI thread; an interrupt only ends the wait early.
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                closeButton.setEnabled(true);
            }
        }.execute();
    }

    /**
     * Views are detached only when the last permission check allowed overlays, and a failed
     * removal is logged while the loop goes on. The list is cleared in every case.
     */
    private void removeOverlayViews() {
        if (canDrawOverlays) {
            for (View addedView : addedViews) {
                try {
                    getWindowManager(context).removeView(addedView);
                } catch (Throwable t) {
                    LOG.errorWithThrowable("Exception occurred while removing view...", t);

                }
            }
        }
        addedViews.clear();
    }

    /**
     * The flag is passed in so the check uses this message's value. The new Handler uses the
     * current thread's Looper, which here is callbackHandler's.
     */
    private void resetShowingLater(final boolean canDrawOverlays) {
        new Handler().postDelayed(() -> updateShowingState(canDrawOverlays), 300);
    }

    /**
     * Always resolves through the application context; package-private so PasswordCallback can
     * remove the view itself.
     */
    final WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    private void goHomeIfOverlayDisabled() {
        //if we can't draw overlays.. push to home screen
        PermissionLevel drawOverlaysPermission = AndroidSystemProvider.get(context).getDrawOverlaysPermissionLevel();
        // Only the DISABLED level sends the user home; every other level leaves them where they
        // are before the launch.
        if (drawOverlaysPermission == PermissionLevel.DISABLED) {
            //push user to home screen..
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);
        }
    }

    private void updateShowingState(boolean canDrawOverlays) {
        final ScreenTimeApplication application = (ScreenTimeApplication) context;
        // With an overlay drawn, showing stays true until a button clears it. On the activity path
        // it is cleared only when the application reports its block screen is not showing; for
        // example, if the activity has already closed by 300 ms, showing becomes false.
        if (!canDrawOverlays && !application.isBlockScreenShowing()) {
            showing = false;
        }
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public Handler getCallbackHandler() {
        return callbackHandler;
    }

    @Override
    public Handler getMainHandler() {
        return mainHandler;
    }

    /*
        populate the blocked app screen with the proper OnClickListeners
     */
    @Override
    public void bindOverlayView(final View rootView, final Context context, Bundle data) {
        // data must hold packageName, blockType naming a BlockedAppCustomization constant, and
        // message. The icon comes from the package the customization picks, and a package that is
        // not found leaves the layout's default icon.
        String blockedPackageName = data.getString("packageName");
        final BlockedAppCustomization customization = BlockedAppCustomization.valueOf(data.getString("blockType"));
        String packageForIconName = customization.packageNameForIcon(blockedPackageName);

        // set the icon
        try {
            ((ImageView) rootView.findViewById(R.id.overlay_app_icon)).setImageDrawable(system.getAppIconForPackageName(packageForIconName));
        } catch (PackageManager.NameNotFoundException e) {
            // the package for the icon was not found
        }

        rootView.setTag("com.calderio");

        setupCloseButton(rootView, customization);

        rootView.findViewById(R.id.overlay_totals).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appTotals = new Intent(context, AppTotalsActivity.class);
                launchAndDismiss(rootView, appTotals);
            }
        });

        rootView.findViewById(R.id.overlay_install_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoUpdateService.installUpdate(context);
                removeOverlayViews();
                showing = false;
            }
        });

        // The tasks button gets a listener only when this setting is on, and the setting defaults
        // to off.
        boolean tasksEnabled = prefs.getBoolean(context.getString(R.string.settings_rc_enabled_switch_key), false);
        if (tasksEnabled) {
            rootView.findViewById(R.id.overlay_tasks).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent availableTasks = new Intent(context, TaskListActivity.class);
                    launchAndDismiss(rootView, availableTasks);
                }
            });
        }

        rootView.findViewById(R.id.overlay_blocked_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent availableAppsIntent = new Intent(context, AvailableAppsActivity.class);
                launchAndDismiss(rootView, availableAppsIntent);
            }
        });

        rootView.findViewById(R.id.overlay_blocked_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent currentLimitsIntent = new Intent(context, LockActivity.class);
                currentLimitsIntent.putExtra("launchTarget", "settings");
                launchAndDismiss(rootView, currentLimitsIntent);
            }
        });

        //overlay_unblock_text
        try {
            ((TextView) rootView.findViewById(R.id.overlay_unblock_text)).setText(
                    context.getString(R.string.overlay_unblock_text, system.getAppNameForPackage(blockedPackageName)));
        } catch (PackageManager.NameNotFoundException e) {

        }

        // Unblock is wired only when overlays are allowed, because its dialog uses an overlay
        // window type and PasswordCallback removes the view from the WindowManager.
        if (canDrawOverlays) {
            rootView.findViewById(R.id.overlay_unblock).setOnClickListener(new UnblockClickListener(BlockedAppOverlayImpl.this, context, rootView, blockedPackageName));
        }

        // Device owners never see the unblock button, whatever the permission state.
        if (system.isDeviceOwner()) {
            rootView.findViewById(R.id.overlay_unblock).setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.overlay_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these two block types pause limits (with 6) before the deactivate screen
                // opens.
                if (customization == BlockedAppCustomization.APP_USAGE_PERMISSION || customization == BlockedAppCustomization.PROTECTED_APPS) {
                    SessionLimiterService.pauseLimits(6, context);
                }

                Intent deactivateIntent = new Intent(context, LockActivity.class);
                deactivateIntent.putExtra("launchTarget", "deactivate");
                launchAndDismiss(rootView, deactivateIntent);
            }
        });

        rootView.findViewById(R.id.overlay_usage_stats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses limits with 10 and opens Usage Access settings; the toast is posted 2
                // seconds later on the main looper, which is after the 300 ms delayed launch.
                SessionLimiterService.pauseLimits(10, context);
                final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                launchAndDismiss(rootView, intent);
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.usage_request_settings_toast, Toast.LENGTH_LONG).show();
                    }
                }, TimeUnit.SECONDS.toMillis(2));
            }
        });

        rootView.findViewById(R.id.app_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionLimiterService.pauseLimits(10, context);
                // Opens the system details page of this app itself, not of the blocked one, using
                // a package: URI.
                final Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                launchAndDismiss(rootView, intent);
            }
        });

        rootView.findViewById(R.id.location_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses limits with 3 before opening location source settings.
                SessionLimiterService.pauseLimits(3, context);
                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                launchAndDismiss(rootView, intent);
            }
        });

        rootView.findViewById(R.id.overlay_protected_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses limits with 10, then opens another app's activity by explicit package and
                // class name, followed by a toast 2 seconds later.
                SessionLimiterService.pauseLimits(10, context);

                final Intent intent = new Intent();
                intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                launchAndDismiss(rootView, intent);

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.setup_protected_apps_toast, Toast.LENGTH_LONG).show();
                    }
                }, TimeUnit.SECONDS.toMillis(2));
            }
        });
        // DAILY_LIMIT becomes DAILY_LIMIT_NO_TASKS when tasks are off. customize runs after every
        // listener is attached, and the message text is set after it.
        if (customization == BlockedAppCustomization.DAILY_LIMIT && !tasksEnabled) {
            BlockedAppCustomization noTasksCustomization = BlockedAppCustomization.DAILY_LIMIT_NO_TASKS;
            noTasksCustomization.customize(rootView, context);
        } else {
            customization.customize(rootView, context);
        }

        ((TextView) rootView.findViewById(R.id.overlay_message)).setText(data.getString("message"));

        // The two checks exclude each other: when all three permissions are enabled, only the
        // permission button is hidden and the location button keeps the visibility customize gave
        // it.
        if ( system.isLocationPermissionEnabled() && system.isStoragePermissionEnabled() && system.isTextMessagePermissionEnabled()) {
            rootView.findViewById(R.id.app_permission).setVisibility(View.GONE);
        } else if (system.isLocationServiceEnabled()) {
            rootView.findViewById(R.id.location_service).setVisibility(View.GONE);
        }
    }

}
