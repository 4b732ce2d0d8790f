package com.calderio.multiwindow;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.accessibility.ScreenTimeAccessibilityService;
import com.calderio.services.accessibility.model.MultiWindowPopupState;
import com.calderio.services.accessibility.model.PipModeState;
import com.calderio.services.limiter.activities.BlockedAppActivity;

import java.util.List;
import java.util.Locale;

/**
 * Screen sizes are held in portrait form (width never larger than height) so that window bounds
 * can be compared in either orientation.
 */
public class MultiWindowController {

    private AndroidSystem androidSystem;
    private final static TaggedLogger log = TaggedLogger.forTag("MultiWindowController");

    /**
     * These defaults apply only when no WindowManager is available.
     */
    private int screenWidth = 1080;

    private int screenHeight = 1920;
    private int realScreenWidth = 1080;

    private int realScreenHeight = 1920;
    private int statusBarHeight = 0;
    /**
     * Time of the last new multi-window block, in elapsedRealtime milliseconds; used to throttle
     * further checks.
     */
    private long multiWindowInitTime = 0L;

    /**
     * Time of the last split screen handling, in elapsedRealtime milliseconds; used for a 3 second
     * cooldown.
     */
    private long splitScreenTime = 0L;
    private static MultiWindowController instance;

    /**
     * The state fields are static, so every caller and thread shares them, whichever instance is
     * used.
     */
    private static String lastForegroundPackage = "";

    /// Placeholder to save information about the currently displayed Picture-in-Picture.
    private static PipModeState pictureInPictureState = new PipModeState(false, "");

    /// Placeholder to save information about the currently displayed Multi-window.
    private static MultiWindowPopupState pendingBlock = new MultiWindowPopupState(false, "");

    /**
     * Private constructor. Use getInstance(Context) instead to instantiate an object of this class.
     */
    private MultiWindowController(Context context) {

        if (context == null) {
            throw new IllegalArgumentException("Context can not be null. Can not initialize Multi-Window serach operation.");
        }

        // Store necessary managers from the Context object.
        androidSystem = AndroidSystemProvider.get(context);
        // The return value is not kept.
        PreferenceManager.getDefaultSharedPreferences(context);

        initScreenMetrics(context);

    }

    /**
     * Method to initialize screen metric values.
     */
    private void initScreenMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager !=null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            // Swaps width and height without a temporary so the stored size is always portrait;
            // 1920x1080 becomes 1080x1920.
            if (screenWidth > screenHeight) {
                screenWidth += screenHeight;
                screenHeight = screenWidth - screenHeight;
                screenWidth = screenWidth - screenHeight;
            }

            // Status bar height in pixels: 25 dp below API 23, 24 dp from then on, rounded up. At
            // density 2.75 that is ceil(24 * 2.75) = 66.
            statusBarHeight = (int) Math.ceil( (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 25 : 24) *  displayMetrics.density);

            // If API Level is 17 or higher, get the real screen resolution.
            // It is NOT the same value as the screen resolution!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayMetrics realMetrics = new DisplayMetrics();
                display.getRealMetrics(realMetrics);

                // Get the real screen resolution.
                realScreenWidth = realMetrics.widthPixels;
                realScreenHeight = realMetrics.heightPixels;
                // Same portrait swap as above, applied to the real size.
                if (realScreenWidth > realScreenHeight) {
                    realScreenWidth += realScreenHeight;
                    realScreenHeight = realScreenWidth - realScreenHeight;
                    realScreenWidth = realScreenWidth - realScreenHeight;
                }
            }
            else {
                // Below API Level 17 the real resolution falls back to the screen resolution.
                realScreenWidth = screenWidth;
                realScreenHeight = screenHeight;
            }
        }
    }

    /**
     * Checks if the received node is a square System UI element.
     */
    private boolean isSquareSystemUi(AccessibilityNodeInfo eventSource, String packageName) {
        // Only System UI nodes qualify; any other package returns false.
        if (!"com.android.systemui".equalsIgnoreCase(packageName)) {
            return false;
        }
        Rect r = new Rect();
        eventSource.getBoundsInParent(r);
        // A node counts as square only when its width and height in its parent are exactly equal.
        return r.width() == r.height();
    }

    /**
     * A null package becomes the marker "[null]", which callers compare against to skip such
     * events.
     */
    private String packageNameOf(CharSequence packageName) {
        return packageName == null ? "[null]" : packageName.toString();
    }

    /**
     * Tracks the Picture-in-Picture state of the event's application.
     * @param event incoming accessibility event
     * @param eventSource source node of the event
     */
    @TargetApi(value = Build.VERSION_CODES.O)
    private synchronized void handlePictureInPicture(AccessibilityEvent event, AccessibilityNodeInfo eventSource) {
        if (event == null) {
            return;
        }

        // isInPictureInPictureMode needs API 26, so older devices leave the state untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Stop if SDK < 26.
            return;
        }

        // Stop if eventSource is null.
        if (eventSource == null) {
            return;
        }

        String packageName = packageNameOf(event.getPackageName());

        // Ignore if packageName is undefined.
        if (packageName.equals("[null]")) {
            return;
        }

        AccessibilityWindowInfo windowInfo = eventSource.getWindow();

        // The foreground package is recorded before the PiP check, so a launcher or System UI
        // event right after it can use the app's name as the PiP title.
        rememberForegroundPackage(event);

        if (windowInfo != null && windowInfo.isInPictureInPictureMode()) {

            // The square SystemUI icon is this: [ ]. For further information see the description of isSquareSystemUi().
            boolean isSquareSystemUI = isSquareSystemUi(eventSource, packageName);

            // PiP is started only once. For System UI only the square element counts; other System
            // UI nodes fall through to the next branch, which ends PiP.
            if (pictureInPictureState.isPipActive() == false &&
                    (!"com.android.systemui".equalsIgnoreCase(packageName) ||
                      isSquareSystemUI) // System UI counts only for the square element
               )
            {
                pictureInPictureState.setPipActive(true);

                // For System UI or a launcher, the title is taken from the last foreground package.
                if (packageName.equalsIgnoreCase("com.android.systemui") || androidSystem.isLauncherApp(packageName)) {
                    pictureInPictureState.setTitle(lastForegroundPackage);
                }
                else {
                    pictureInPictureState.setTitle(packageName);
                }
            }
            else if (pictureInPictureState.isPipActive() == true && "com.android.systemui".equalsIgnoreCase(packageName) && !isSquareSystemUI)  {
                pictureInPictureState.setPipActive(false);
            }

        }
        else { // Just set inactive if it is the same application.
            // Outside PiP, the state is cleared only for the package it was recorded for; events
            // from other apps leave it alone.
            if (pictureInPictureState.getTitle().equalsIgnoreCase(packageName)) {
                pictureInPictureState.setPipActive(false);
            }
        }
    }

    private void rememberForegroundPackage(AccessibilityEvent accessibilityEvent) {
        if (accessibilityEvent == null) {
            return;
        }

        int eventType = accessibilityEvent.getEventType();
        String packageName = packageNameOf(accessibilityEvent.getPackageName());

        // Notification events, null packages, "android", System UI and launchers are never stored,
        // so the value stays the last real app.
        if ( eventType != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED
                && !packageName.equalsIgnoreCase("[null]")
                && !packageName.equals("android")
                && !packageName.equals("com.android.systemui")){
            if (!androidSystem.isLauncherApp(packageName)) {
                lastForegroundPackage = packageName;
            }
        }
    }

    /**
     * Filters all incoming packages and blocks if necessary.
     * @param event Incoming accessibility event.
     */
    @SuppressLint({"NewApi"})
    public void handleEventInBackground(final AccessibilityEvent event, final Context context, final ScreenTimeAccessibilityService service) {

        // Get windows. Only available in API Level 21.
        final List<AccessibilityWindowInfo> windows = service.getWindows();

        // The windows list and source node are taken on the calling thread before the work moves
        // to a background thread.
        final AccessibilityNodeInfo eventSource = event.getSource();

        // Start a thread to handle the Accessibility Event.
        Thread checkPopUps = new Thread(new Runnable() {
            // A new thread is started for every event; the methods that change the shared state
            // are synchronized, so threads take their turns.
            @Override
            public void run() {
                // Handle event and filter.
                try {

                    // Handle Picture In Picture for SDK >= 26 (Oreo version).
                    if (androidSystem.isSdkAtLeast(Build.VERSION_CODES.O)) {

                        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
                            handlePictureInPicture(event, eventSource);
                        }
                    }

                    // Notification state changes are not checked for split screen or multi-window.
                    if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
                        // Notification changes still update PiP above, but they stop before split
                        // screen and pop-up checks.
                        return;
                    }

                    // When a split screen divider was handled, the pop-up check is skipped for
                    // this event.
                    if (handleSplitScreenDivider(service)) {
                        return; //split screen is already being handled
                    }

                    checkMultiWindowPopup(service, windows, context);
                }
                catch (Throwable t) {
                    log.errorWithThrowable("Exception at filterAndBlock: " + t.getMessage(), t);
                }
                finally {
                    // The source node is recycled only after the thread has finished with it;
                    // recycling on the calling thread could free it while still in use.
                    try {
                        // Needs to be recycled to prevent memory leaks.
                        if (eventSource != null)
                            eventSource.recycle();
                    } catch (Throwable t) {
                        log.error("Exception eventSource.recycle: " + t.getMessage());
                    }
                }
            }
        });

        checkPopUps.start();
    }

    /**
     * Check whether the divider for split screen exists
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private synchronized boolean handleSplitScreenDivider(ScreenTimeAccessibilityService service){
        // For 3000 ms after the last handling the divider is not checked again, so one split
        // screen does not start the home and block screens repeatedly.
        if (androidSystem.elapsedRealtime() < splitScreenTime + 3000){ // Skip for 3 seconds after the last handling
            return false;
        }

        boolean result=false;
        final List<AccessibilityWindowInfo> windows = service.getWindows();
        if (windows!=null) {
            for (AccessibilityWindowInfo window : windows) {
                if (window.getType() == AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER) {
                    log.debug("Detected split screen divider - opening BlockedAppActivity");
                    // Go to the home screen and show the blocked app screen.

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                // From API 26 the split screen is first toggled off; a failure
                                // here is logged and the home and block screens still open.
                                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                            } catch (Throwable t) {
                                log.error("Handled Exception while performing GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN: " + t.getMessage());
                            }
                        }
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        service.startActivity(startMain);

                        Intent launchIntent = new Intent(service, BlockedAppActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        service.startActivity(launchIntent);
                    }
                    catch (Exception ex){
                        log.errorWithThrowable("Failed to open the home and block screens", ex);
                    }
                    // The cooldown time is set even when starting the activities failed, so a
                    // failed attempt is not retried straight away.
                    splitScreenTime = androidSystem.elapsedRealtime();
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    /**
     * Looks for a multi-window pop-up among the application windows.
     * @return true if a multi-window pop-up was handled
     */
    @TargetApi(value = Build.VERSION_CODES.N)
    private synchronized boolean checkMultiWindowPopup(ScreenTimeAccessibilityService service, List<AccessibilityWindowInfo> windows, Context context) {

        // Prevent operation from running when it is under a 2.6 second window.
        if (androidSystem.elapsedRealtime() < multiWindowInitTime + 2600) {
            return false;
        }

        if (windows != null) {
            for (AccessibilityWindowInfo window : windows) {

                // Only application windows are examined; system, input and divider windows are
                // skipped.
                if (window.getType() != AccessibilityWindowInfo.TYPE_APPLICATION) {
                    continue;
                }

                AccessibilityNodeInfo node = window.getRoot();
                if (node != null) {

                    try {
                        String packageName = packageNameOf(node.getPackageName());

                        // Do not block these applications:
                        if (    "com.sec.android.widgetapp.samsungapps".equalsIgnoreCase(packageName)
                                || packageName.equalsIgnoreCase("[null]")                                       // No package name.
                                || packageName.equals("android")                                                // android system UI
                                || packageName.equals("com.calderio")                                         // Our own application.
                                || packageName.equals("com.android.systemui")                                   // System UI.
                                || packageName.equals("com.samsung.android.app.multiwindow")                    // Split Screen Pop-up.
                                || packageName.equals("com.samsung.android.game.gametools")                     // Game Tools App.
                                || androidSystem.isLauncherApp(packageName)                                    // Launcher.
                            ) {
                            // Packages that must never be blocked, including this app, launchers
                            // and the Samsung split pop-up, are skipped; the finally below still
                            // recycles their node.
                            continue;
                        }

                        // GET THE SCREEN WIDTH AND HEIGHT.
                        Rect nodeRect = new Rect();
                        node.getBoundsInParent(nodeRect);

                        int appScreenWidth = nodeRect.width();
                        int appScreenHeight = nodeRect.height();
                        // Portrait swap so the bounds match the stored screen size in either
                        // orientation.
                        if (appScreenWidth > appScreenHeight) {
                            // Swap the values.
                            appScreenWidth += appScreenHeight;
                            appScreenHeight = appScreenWidth - appScreenHeight;
                            appScreenWidth = appScreenWidth - appScreenHeight;
                        }

                        // Full-screen window: release the pending block once it has expired,
                        // otherwise verify it against this application.
                        if (screenWidth == appScreenWidth && (
                                screenHeight == appScreenHeight || realScreenHeight == appScreenHeight || screenHeight == appScreenHeight + statusBarHeight * 2)) {
                            // The pending block expires after 10 seconds.
                            if (pendingBlock.getTimeSinceChange() >= 10000) {
                                pendingBlock.setWindowName("");
                                pendingBlock.resetTimer();
                                pendingBlock.setMultiWindow(false);
                                pendingBlock.setVisible(false);
                            }
                            else { // Verify if this is false positive.
                                // Just verify if this package name is the same as pending.
                                pendingBlock.verifyWindowName(packageName);
                            }

                            continue;
                        }

                        log.debug(String.format(Locale.ENGLISH, "AccSvc Multi-Window2 App Screen Width : %d, Screen height : %d",
                                appScreenWidth, appScreenHeight));
                        log.debug(String.format(Locale.ENGLISH, "AccSvc Multi-Window2 screenRealWidth : %d, screenRealHeight : %d",
                                realScreenWidth, realScreenHeight));

                        // logs for debug
                        log.debug(String.format(Locale.ENGLISH, "AccSvc Multi-Window2 Device Screen Resolution Width : %d, Screen height : %d, and statusBarHeight: %d",
                            screenWidth, screenHeight, statusBarHeight));

                        // If a visible pending block exists for this application, leave the pop-up
                        // instead of initializing a new multi-window block.
                        if (!pendingBlock.isMultiWindow() && !TextUtils.isEmpty(pendingBlock.getWindowName()) &&
                                pendingBlock.getWindowName().equalsIgnoreCase(packageName) &&
                                pendingBlock.isVisible()) {

                            log.debug("AccSvc Multi-Window2; ############ performGlobalAction ######");

                            pendingBlock.setVisible(false);
                            pendingBlock.resetTimer();

                            // Go back.
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                            // Go to home.
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);

                            return true;
                        }
                        else if (pictureInPictureState.isPipActive() && pictureInPictureState.getTitle().equalsIgnoreCase(packageName)) {

                            // Just set the values to false and remove information.
                            if (pictureInPictureState.isPipActive() && pictureInPictureState.getTitle().equalsIgnoreCase(pendingBlock.getWindowName())) {
                                pendingBlock.setWindowName("");
                                pendingBlock.setMultiWindow(false);
                                pendingBlock.setVisible(false);
                            }

                            // Continue to the next loop. PIP removal is left to the TYPE_WINDOW_CONTENT_CHANGED event.
                            continue;
                        }

                        log.debug("AccSvc Multi-Window2; ############ Initializing Multi-window ######");

                        // Start a new pending multi-window block for this application.
                        pendingBlock.resetTimer();
                        pendingBlock.setVisible(false);
                        pendingBlock.setMultiWindow(true);
                        pendingBlock.setWindowName(packageName);

                        multiWindowInitTime = androidSystem.elapsedRealtime();

                        return true;
                    }
                    catch (Throwable t) {
                        log.errorWithThrowable("findMultiWindowPopupView: ", t);
                    }
                    finally {
                        // The finally runs on continue and return as well, so every root node
                        // taken is recycled once.
                        try {
                            // node needs to be recycled to prevent leaks.
                            node.recycle();
                        }
                        catch (Throwable t) {
                            log.error("Exception node.recycle: " + t.getMessage());
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns a singleton of this object. Will initialize it if it was not yet initialized.
     * Make sure to send a valid and not null Context object.
     * @param context Valid Android API Context object to work with.
     * @return singleton instance of this class.
     */
    public static synchronized MultiWindowController getInstance(Context context) {

        // Lazy creation inside a synchronized method, so concurrent first calls build only one
        // instance; a null Context throws IllegalArgumentException.
        if (instance == null)
            instance = new MultiWindowController(context);

        return instance;
    }

    /**
     * Returns object that stores the Multi-Window blocking method to be running in a pending state.
     * @return object that stores the Multi-Window blocking method to be running in a pending state.
     */
    public MultiWindowPopupState getPendingBlock() {
        return pendingBlock;
    }

    /**
     * Returns object that stores the Picture-in-Picture state information.
     * @return object that stores the Picture-in-Picture state information.
     */
    public PipModeState getPictureInPictureState() {
        return pictureInPictureState;
    }

    /**
     * Cancel the pending Multi-window block operation.
     */
    public void clearPendingBlock() {
        // Only the multi-window flag is cleared; window name, visibility and timer stay as they
        // are.
        pendingBlock.setMultiWindow(false);
    }

    /**
     * Cancel the Picture-in-Picture state.
     */
    public void clearPictureInPicture() {
        pictureInPictureState.setPipActive(false);
    }

    /**
     * Sets the visible state of the pending block.
     * @param visible new visible state of the pending block.
     */
    public void setPendingBlockEnabled(boolean visible) {
        pendingBlock.setVisible(visible);
    }
}
