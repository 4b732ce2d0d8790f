package com.calderio.android;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The browsers whose address bar the accessibility service reads, each with the view ids of its
 * address bar (the id changed between versions of some browsers).
 */
public class BrowserRegistry {

  /** Address-bar view ids by browser package. */
  public static final Map<String, List<String>> addressBarIds = new HashMap<>();

  static {
    addressBarIds.put("com.android.chrome", Arrays.asList("com.android.chrome:id/url_bar"));
    addressBarIds.put("com.chrome.beta", Arrays.asList("com.chrome.beta:id/url_bar"));
    addressBarIds.put("org.mozilla.firefox", Arrays.asList(
        "org.mozilla.firefox:id/mozac_browser_toolbar_url_view", "org.mozilla.firefox:id/url_bar_title"));
    addressBarIds.put("org.mozilla.focus", Arrays.asList("org.mozilla.focus:id/mozac_browser_toolbar_url_view",
        "org.mozilla.focus:id/display_url"));
    addressBarIds.put("com.sec.android.app.sbrowser", Arrays.asList(
        "com.sec.android.app.sbrowser:id/location_bar_edit_text", "com.sec.android.app.sbrowser:id/url_bar_text"));
    addressBarIds.put("com.android.browser", Arrays.asList("com.android.browser:id/url"));
    addressBarIds.put("com.microsoft.emmx", Arrays.asList("com.microsoft.emmx:id/url_bar"));
    addressBarIds.put("com.opera.browser", Arrays.asList("com.opera.browser:id/url_field"));
    addressBarIds.put("com.opera.mini.native", Arrays.asList("com.opera.mini.native:id/url_field"));
    addressBarIds.put("com.brave.browser", Arrays.asList("com.brave.browser:id/url_bar"));
    addressBarIds.put("com.vivaldi.browser", Arrays.asList("com.vivaldi.browser:id/url_bar"));
    addressBarIds.put("com.kiwibrowser.browser", Arrays.asList("com.kiwibrowser.browser:id/url_bar"));
    addressBarIds.put("com.duckduckgo.mobile.android", Arrays.asList(
        "com.duckduckgo.mobile.android:id/omnibarTextInput"));
  }

  /** The known browser packages. */
  public static final Collection<String> packages = Collections.unmodifiableSet(addressBarIds.keySet());
}
