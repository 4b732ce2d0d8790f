/*
 * Watches accessibility node trees from apps that can browse, takes a host from a node's text or
 * from the browser's current URL, and blocks the page when the host is on the preference blacklist
 * or falls in a banned database category, unless it is whitelisted. An event enters through
 * onAccessibilityEvent, which starts a thread running filterNodeTree, scanNodeTree and shouldBlock
 * on each node in depth-first order; a block throws BlockedContentException to end the scan.
 * Blocking sends back or home actions, reopens the browser on a blank page, and then shows
 * WebFilteringBlockedActivity after a delay. The instance from getInstance holds the database
 * reference, the lazily loaded preference sets, a per-host throttle and the time of the last
 * block.
 */
package com.calderio.webfiltering.core;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.R;
import com.calderio.ScreenTimeApplication;
import com.calderio.android.BrowserRegistry;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.accessibility.ScreenTimeAccessibilityService;
import com.calderio.services.sync.WebFilteringSyncService;
import com.calderio.webfiltering.activities.WebFilteringBlockedActivity;
import com.calderio.webfiltering.db.WebFilteringDatabase;
import com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Single point for all Web Filtering operations.
 */
public
final class WebFilteringController {
	private static final TaggedLogger log = TaggedLogger.forTag("STLWF#Ctrl");

	/**
	 * Used both to test whether a package handles a VIEW intent and to reopen the browser on an
	 * empty page after a block.
	 */
	private static final Uri blankUri = Uri.parse("about:blank");
	private static WebFilteringController instance;
	/**
	 * These packages count as browsers without a query, and on a block they are sent home rather
	 * than reopened.
	 */
	private static final List<String> googleSearchPackages = Arrays.asList("com.google.android.googlequicksearchbox");

	private static final List<String> domainSuffixes = Arrays.asList(".com", ".org", ".net", ".int", ".mil", ".info", ".mobi", ".us",
			".de", ".co.uk", ".fi", ".fr", ".ca", ".it", ".ru", ".nl", ".at", ".au", ".br", ".il",
			".es", ".pl", ".sg", ".tf", ".sex", ".xxx", ".fun", ".tv");

	private static final List<String> adultDomains = Arrays.asList("nakedteens.fun", "xvideos.com", "xvideos2.com", "xvideos3.com",
			"xvideos4.com");

	/**
	 * Only packages whose blank-page intent resolved are added here, so a negative result is
	 * queried again on every call.
	 */
	private static Set<String> browserPackages = new HashSet<>();
	/**
	 * Read and written only through the synchronized setRedirectPending, so at most one block
	 * screen is pending at a time.
	 */
	private static boolean redirectPending = false;

	/**
	 * Stays null until setDatabase is called when no database file existed at construction; while
	 * it is null, onAccessibilityEvent returns at once.
	 */
	private WebFilteringDatabase database;
	private final SharedPreferences prefs;
	private final PackageManager packageManager;
	private final LookupThrottle throttle = new LookupThrottle();
	/**
	 * Events that arrive within 200 ms of a block are dropped, so the back and home actions the
	 * block sends are not scanned again.
	 */
	private long lastBlockTime = 0L;

	// preference sets, loaded lazily and reset by clearCaches()
	private Set<String> bannedCategories    = null;
	private Set<String> whitelistFqdns      = null;
	private Set<String> blacklistFqdns      = null;

	/**
	 * Thrown only to unwind the recursive scan once one node has been blocked.
	 */
	private
	class BlockedContentException extends Exception {
		BlockedContentException(String message) {
			super(message);
		}
	}

	/**
	 * Static, so lookups are shared by every caller. Entries do not expire one by one: the whole
	 * map is cleared once a day, and its size is capped at 100 by evicting in insertion order.
	 */
	private static final class DnsCache {

		private static final long cacheTtlMillis = TimeUnit.DAYS.toMillis(1);
		private static final LinkedHashMap<String, List<String>> cache = new LinkedHashMap<>();

		private static
		long lastCacheClearTime = System.currentTimeMillis();

		@Nullable
		static synchronized List<String> getCachedAddresses(final String fqdn) {
			final long currentTime = System.currentTimeMillis();
			// The daily clear happens only on a read, so a map that is never read keeps its
			// entries.
			if ((System.currentTimeMillis() - lastCacheClearTime) > cacheTtlMillis) {
				cache.clear();
				lastCacheClearTime = currentTime;
			}
			return (cache.get(fqdn));
		}

		static synchronized void cacheAddresses(@NonNull final String fqdn, @NonNull final List<String> addresses) {
			final int maxItems = 100;
			// A LinkedHashMap iterates in insertion order by default, so the first key is the one
			// added earliest; putting a key again keeps its original place.
			if (cache.size() >= maxItems) {
				// Remove the first (oldest) entry
				final String oldestKey = cache.keySet().iterator().next();
				cache.remove(oldestKey);
			}
			cache.put(fqdn, addresses);
		}
	}

	/**
	 * Skips a host equal to the last one seen within 1000 ms. For "a.com" at t=0, 500 and 1200,
	 * the calls return true, false, true: a skipped call leaves the timer alone, so the window
	 * runs from the last accepted call.
	 */
	private final class LookupThrottle {
		private long lastCheckTime = 0L;
		@NonNull
		private String lastFqdn = "";

		private boolean shouldProcess(@NonNull final String fqdn) {
			final long currentTime = System.currentTimeMillis();
			if (currentTime - lastCheckTime < 1000 && fqdn.equals(lastFqdn)) {
				return false;
			} else {
				lastCheckTime = currentTime;
				lastFqdn = fqdn;
				return true;
			}
		}
	}

	private
	WebFilteringController(final Context context) {
		if (context == null) {
			throw new IllegalArgumentException("Context can not be null. Can not initialize Web Filtering.");
		}

		if (WebFilteringDatabase.databaseExists(context)) {
			setDatabase(WebFilteringDatabase.getDatabase(context));
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		packageManager = context.getApplicationContext().getPackageManager();
	}

	/*
	A package counts as usable for browsing when a VIEW intent for a blank page
	aimed at it resolves to some activity.
	*/
	private
	boolean isBrowser(final String packageName) {

		// no need to ask twice
		if (googleSearchPackages.contains(packageName) || browserPackages.contains(packageName)) {
			return true;
		}

		// The intent is pinned to the package, so a result above zero means this package itself
		// can show a web page.
		final Intent browserIntent = createBrowserIntent(packageName);
		if (packageManager.queryIntentActivities(browserIntent, 0).size() > 0) {
			browserPackages.add(packageName);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs on the scan's worker thread, so the 400 ms wait gives the back action time to finish
	 * without blocking the UI thread; any exception while waiting or reopening is swallowed.
	 */
	private
	void returnToBrowser(@NonNull final String packageName,
						 final Context context,
						 final ScreenTimeAccessibilityService service)
	{
		// go back, then reopen the browser with a blank page
		service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);

		try {
			Thread.sleep(400L);
			openInBrowser(packageName, ScreenTimeApplication.getAppContext());
		}
		catch (Throwable th) {}
	}

	private Intent createBrowserIntent(@NonNull final String packageName) {
		final Intent browserIntent = new Intent(Intent.ACTION_VIEW, blankUri);
		// This is the key of Browser.EXTRA_APPLICATION_ID, which lets a browser reuse the window
		// it opened for this id.
		browserIntent.putExtra("com.android.browser.application_id", packageName);
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The intent is pinned to the package, so no other handler of the blank page resolves it.
		browserIntent.setPackage(packageName);
		return browserIntent;
	}

	/**
	 * Returns true only after it has already started the block: back or home actions, the browser
	 * reopened, and the block screen scheduled. Every earlier exit means the node is allowed.
	 */
	private
	boolean shouldBlock(final AccessibilityNodeInfo node,
						final Context context,
						final ScreenTimeAccessibilityService service)
	{
		if (node == null || node.getText() == null || node.getText().length() <= 0) {
			return false;
		} else {
			final String packageName = (node.getPackageName() != null) ? node.getPackageName().toString() : null;

			// ignoring clicks on SystemUI
			if (packageName == null || packageName.length() <= 0 || packageName.equalsIgnoreCase("com.android.systemui")) {
				return false;
			} else {
				if (TextUtils.isEmpty(node.getText())) {
					return (false);
				}

				String seemUrl = node.getText().toString();
				boolean isBrowser = BrowserRegistry.packages.contains(packageName);
				boolean canBeUsedForBrowsing = isBrowser;

				if (!isBrowser) {
					canBeUsedForBrowsing = isBrowser(packageName);
				}
				if (!canBeUsedForBrowsing) {
					log.info("canBeUsedForBrowsing: " + false);
					return false;
				}
				log.info("text: " + seemUrl + ", view name: " + node.getViewIdResourceName());
				boolean hasDomainSuffix = false;

				if (!seemUrl.contains("://")) {
					for (int i = 0, max = domainSuffixes.size(); i < max; i++) {
						String suffix = domainSuffixes.get(i);
						if (seemUrl.endsWith(suffix) || seemUrl.contains(suffix + "/")) {
							hasDomainSuffix = true;
							break;
						}
					}
				}
				if (hasDomainSuffix) {
					seemUrl = "http://" + seemUrl;
				}

				// For a registered browser with a known current URL, that URL replaces the node
				// text, so the check uses the page that is open and not the link text that was
				// clicked.
				String url = ScreenTimeAccessibilityService.currentBrowserUrl;
				boolean fromUrl = false;
				if (isBrowser && !TextUtils.isEmpty(url)) {
					seemUrl = url;  // onsite clicks not blocked as if they were navigation
					fromUrl = true;
				}
				// A URL reported by the browser skips the pattern check; node text must look like
				// a web URL.
				if (!Patterns.WEB_URL.matcher(seemUrl).matches() && !fromUrl) {
					return false;
				}
				String host = null;
				String realhost = null;
				try {
					URL outUrl = new URL(seemUrl);
					realhost = host = outUrl.getHost().toLowerCase();
					if (host.startsWith("www.")) {
						host = host.substring("www.".length());
					} else if (host.startsWith("m.")) {
						host = host.substring("m.".length());
					}

					// Split the host into parts based on the dot separator
					String[] parts = host.split("\\.");

					// strip a leading language code: en.abc.com -> abc.com
					if (parts.length > 2) {
						String part = parts[0];
						if (part.length() == 2) {
							String lang = parts[0];
							Set<String> languageCodes = new HashSet<>(Arrays.asList(Locale.getISOLanguages()));
							if (languageCodes.contains(lang)) {
								realhost = host.substring(lang.length() + 1);
							} else {
								realhost = "";
							}
						}
					}
				} catch (MalformedURLException mue) {
					return false;
				}

				// The throttle runs after host extraction, so repeated events for one page within
				// a second end here.
				if (!throttle.shouldProcess(host)) {
					return false;
				}
				// A registered browser whose current URL is not known yet never blocks a non-empty
				// host from node text alone.
				if (isBrowser && TextUtils.isEmpty(url) && !TextUtils.isEmpty(host)) {
					return false;
				}
				// The whitelist is checked first, so it overrides both the blacklist and the
				// banned categories.
				if (isWhitelisted(host, realhost, context)) {
					log.debug("Found whitelisted FQDN '" + host + "'. Pass through.");
					return false;
				}
				boolean isForbidden = isBlacklisted(host, realhost, context) || isBannedInDatabase(host, realhost, context);

				if (!isForbidden) {
					return false;
				}
				log.debug("Found blacklisted or banlisted FQDN '" + host + "'");

				// If the host resolves to addresses but none of them has an open connection, the
				// page is allowed unless the browser URL names the host. An empty address list
				// does not stop the block.
				if (isNetworkVerifierEnabled(context)) {
					// check if the connection is actually open now
					final List<String> addresses = resolveHostAddresses(host);
					log.debug("For banned '" + host + "' found host addresses:");

					for (String address : addresses) {
						log.debug(address);
					}
					if (addresses.size() > 0 && !hasOpenConnection(addresses)) {
						if (url.isEmpty() || (!url.contains(host) && !url.contains(realhost))) {
							return false;
						}
					}
				}
				// Set before the slow actions below, so the 200 ms guard in onAccessibilityEvent
				// covers the events they cause.
				lastBlockTime = System.currentTimeMillis();

				// The search app is sent home with an 800 ms wait; other browsers are reopened on
				// a blank page with a 1600 ms wait.
				boolean addDelay = !googleSearchPackages.contains(packageName);

				if (!addDelay) {
					// Navigate away from Google Now main view.
					navigateAway(service);
				} else {
					returnToBrowser(packageName, context, service);
				}
				scheduleBlockScreen(context, host, addDelay);

				return (true);
			}
		}
	}

	/**
	 * Checks each parent before its children and recycles each child after its subtree; the root
	 * is recycled by filterNodeTree.
	 */
	private
	void scanNodeTree(final AccessibilityNodeInfo node,
					  final Context context,
					  final ScreenTimeAccessibilityService service)
			throws BlockedContentException
	{
		if (node == null) {
			return;
		} else if (shouldBlock(node, context, service)) {
			throw (new BlockedContentException(node.getText().toString() + " blocked."));
		} else {
			for (int i = 0; i < node.getChildCount(); i++) {
				final AccessibilityNodeInfo child = node.getChild(i);
				scanNodeTree(child, context, service);
				if (child != null) {
					child.recycle();
				}
			}
		}
	}

	/**
	 * The context is used only on the first call; later calls return the same instance whatever
	 * they pass.
	 */
	public static synchronized WebFilteringController getInstance(final Context context) {
		if (instance == null) {
			instance = new WebFilteringController(context);
		}
		return instance;
	}

	private synchronized boolean hasDatabase() {
		return  database != null;
	}

	/**
	 * Runs "netstat -n" and returns true on the first ESTABLISHED line on port 443 or 80 that
	 * contains one of the addresses as a substring. An IOException returns true, so a failed check
	 * still blocks.
	 */
	private
	boolean hasOpenConnection(final List<String> hostAddresses) {
		Process p = null;
		try {
			p = Runtime.getRuntime().exec("netstat -n");
			p.getOutputStream().close();
			final BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));

			String nsline;
			while ((nsline = input.readLine()) != null) {
				 if (nsline.contains(":443") || nsline.contains(":80")) {
				 	if (nsline.contains("ESTABLISHED")) {
				 		for( String hostAddress : hostAddresses) {
							if (nsline.contains(hostAddress)) {
								log.debug("GOTCHA! Connection open! Thou shalt not pass!\n");
								return (true);
							}
						}
					}
				}
			}
			input.close();
		} catch (IOException e) {
			log.debugWithThrowable("nsline ERROR: ", e);
			log.debug("Forced to fall back to aggressive blocking\n");
			return (true); // whatever happens, more aggressive is better
		} finally {
			// Also closes the process's streams.
			if (p != null) {
				p.destroy();
			}
		}
		log.debug("Connection NOT open, no reason to block\n");
		return (false);
	}

	/**
	 * Two back actions, then home, move the user out of the search app's view before the block
	 * screen appears.
	 */
	private
	void navigateAway(final ScreenTimeAccessibilityService service) {
		service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
		service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
		service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
	}

	/**
	 * Looks up the full host first and then the shorter domain, and falls back to adultDomains.
	 * The category number is turned into a string to match the preference set, so category 1 is
	 * tested as "1".
	 */
	private
	boolean isBannedInDatabase(@NonNull final String fqdn, @Nullable final String domain, @NonNull final Context context) {
		try {
			StlWebFilteringDomainEntity stlWebFilteringDomainEntity = database.getDomainDao().findByFqdn(fqdn);
			if (stlWebFilteringDomainEntity == null && !TextUtils.isEmpty(domain)) {
				stlWebFilteringDomainEntity = database.getDomainDao().findByFqdn(domain);
			}

			if (stlWebFilteringDomainEntity == null) {
				if (adultDomains.contains(fqdn)) {
					stlWebFilteringDomainEntity = new StlWebFilteringDomainEntity();
					stlWebFilteringDomainEntity.setCategory(1);
				}
			}
			if (stlWebFilteringDomainEntity != null) {
				String category = String.valueOf(stlWebFilteringDomainEntity.getCategory()).toLowerCase();
				return (isCategoryBanned(category, context));
			}
		} catch (SQLiteException | IllegalStateException e) {
			// After a storage failure the reference is dropped, the file is deleted and a sync job
			// is queued to download it again. Until setDatabase is called, hasDatabase is false
			// and events are ignored, and this host is allowed.
			log.error("Web Filtering SQLiteDatabaseCorruptException. Purging and restarting service to download it again.");

			releaseDatabase();
			WebFilteringDatabase.deleteDatabase(context);
			WebFilteringDatabase.resetInstance();
			AbstractSTIntentService.enqueueJob(context, new Intent(), WebFilteringSyncService.class, 2069);
		}
		return (false);
	}

	private
	boolean isBlacklisted(@NonNull final String fqdn, @Nullable final String domain, final Context context) {
		// Loaded once and then reused; clearCaches must be called after the preference changes, or
		// the old set stays in use.
		if (blacklistFqdns == null) {
			blacklistFqdns = prefs.getStringSet(
					context.getString(R.string.settings_web_filtering_blacklist_fqdns_key), new HashSet<String>());
		}
		return (
			(blacklistFqdns.contains(fqdn)) ||
			(!TextUtils.isEmpty(domain) && blacklistFqdns.contains(domain))
		);
	}

	private
	boolean isCategoryBanned(final String category, final Context context) {
		// Holds category numbers as strings, as produced by isBannedInDatabase.
		if (bannedCategories == null) {
			bannedCategories = prefs.getStringSet(
					context.getString(R.string.settings_web_filtering_banned_categories_key), new HashSet<String>());
		}
		return (bannedCategories.contains(category));
	}

	private boolean isNetworkVerifierEnabled(final Context context) {
		// Off by default, so the netstat check runs only when the preference turns it on.
		return (prefs.getBoolean(context.getString(R.string.settings_web_filtering_network_verifier_usable_key), false));
	}

	private
	boolean hasLauncherActivity(final String packageName) {
		// True only when the package has a launch intent and that intent resolves to at least one
		// default activity.
		final Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
		if (launchIntent == null) {
			return (false);
		}
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
		return (activities.size() > 0);
	}

	/**
	 * Both the full host and the shorter domain are checked; an empty domain is never looked up.
	 */
	private boolean isWhitelisted(@NonNull final String fqdn,
								  @Nullable final String domain,
								  final Context context) {
		if (whitelistFqdns == null) {
			whitelistFqdns = prefs.getStringSet(
							context.getString(R.string.settings_web_filtering_whitelist_fqdns_key), new HashSet<String>());
		}
		return (
			(whitelistFqdns.contains(fqdn)) ||
			(!TextUtils.isEmpty(domain) && whitelistFqdns.contains(domain))
		);
	}

	/**
	 * Runs on the worker thread made for each event. Any Throwable is logged and swallowed, so the
	 * thread always ends quietly, and the source node is recycled exactly once here.
	 */
	private
	void filterNodeTree(final AccessibilityNodeInfo src,
						final Context context,
						final ScreenTimeAccessibilityService service)
	{
		try {
			scanNodeTree(src, context, service);
		} catch (BlockedContentException blocked) {
			// a blocked node ends the scan
		} catch (Throwable th) {
			log.error("AccSvc: filter - " + th.getMessage());
		}
		if (src != null) {
			try {
				src.recycle();
			} catch (Throwable th) {
				log.errorWithThrowable("AccSvc: filter recycle - " + th.getMessage(), th);
			}
		}
	}

	/**
	 * Reopens the given browser package with a blank page, if the intent resolves.
	 */
	private
	void openInBrowser(@NonNull final String packageName, final Context context) {
		final Intent browserIntent = createBrowserIntent(packageName);
		// startActivity throws ActivityNotFoundException when nothing resolves, so the intent is
		// checked first.
		if (browserIntent.resolveActivity(packageManager) != null) {
			context.startActivity(browserIntent);
		}
	}

	/**
	 * Returns the cached list itself when there is one. A failed lookup returns an empty list and
	 * caches nothing, so the next call tries DNS again.
	 */
	private
	List<String> resolveHostAddresses(final String host) {
		final List<String> result = new ArrayList<>();
		final List<String> hostAddresses = DnsCache.getCachedAddresses(host);

		if (hostAddresses != null) {
			return (hostAddresses);
		}
		try {
			final InetAddress[] addresses = InetAddress.getAllByName(host);

			for (InetAddress address : addresses) {
				result.add(address.getHostAddress());
			}
			DnsCache.cacheAddresses(host, result);
		} catch (UnknownHostException e) {
			log.warnWithThrowable("performDnsLookup error: ", e);
		}
		return (result);
	}

	/** Sets the flag and returns its earlier value, in one step. */
	private static
	synchronized boolean setRedirectPending(boolean state) {
		final boolean wasPending = redirectPending;
		redirectPending = state;
		return wasPending;
	}

	private
	void scheduleBlockScreen(final Context context,
							 final String host,
							 final boolean longDelay)
	{
		// Only the caller that finds the flag clear goes on; any other call while a screen is
		// pending returns at once.
		if (!setRedirectPending(true)) {
			final long sleepTime;
			// The delay leaves time for the back action and the browser reopen to finish before
			// the block screen takes the foreground.
			if (longDelay) {
				sleepTime = 1600L;
			} else {
				sleepTime = 800L;
			}
			try {
				Thread.sleep(sleepTime);
				showBlockedScreen(ScreenTimeApplication.getAppContext(), host);
			} catch (Throwable th) {}
		}
	}

	private
	void showBlockedScreen(final Context context, final String host) {
		final Intent intent = new Intent(context, WebFilteringBlockedActivity.class);
		// NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
		// replaces any block screen task that is already open.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("EXTRA_WEB_FILTERING_BLOCKED_FQDN", host);
		context.startActivity(intent);
		// The flag is cleared only here, after the start call returns, which lets the next block
		// schedule a screen.
		setRedirectPending(false);
	}

	public synchronized
	void releaseDatabase() {
		database = null;
	}

	public synchronized
	void clearCaches() {
		// Each set reloads from preferences the next time it is checked.
		bannedCategories = null;
		whitelistFqdns = null;
		blacklistFqdns = null;
	}

	public
	void onAccessibilityEvent(final AccessibilityEvent event,
							  final Context context,
							  final ScreenTimeAccessibilityService service)
	{
		// The database and time checks run on the calling thread, so ignored events never start a
		// worker thread.
		if (!hasDatabase()) {
			return;
		}
		final long currentTime = System.currentTimeMillis();
		if (currentTime - lastBlockTime < 200) {
			return;
		}

		AccessibilityEvent.eventTypeToString(event.getEventType());
		// The source node is taken before the thread starts and is recycled by filterNodeTree when
		// the scan ends.
		final AccessibilityNodeInfo source = event.getSource();
		new Thread(() -> {
			filterNodeTree(source, context, service);
		}).start();
	}

	public
	synchronized void setDatabase(@NonNull final WebFilteringDatabase db) {
		database = db;
	}
}
