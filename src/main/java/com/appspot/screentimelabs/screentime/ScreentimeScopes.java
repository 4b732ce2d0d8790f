package com.appspot.screentimelabs.screentime;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Available OAuth 2.0 scopes for use with the Screentime API.
 */
public class ScreentimeScopes {

  /** Authorization scope https://www.googleapis.com/auth/userinfo.email. */
  public static final String USERINFO_EMAIL = "https://www.googleapis.com/auth/userinfo.email";

  /**
   * Returns an immutable set of all known valid scopes
   */
  public static Set<String> all() {
    // A new set is built on every call, so callers never share one instance.
    Set<String> scopeSet = new HashSet<String>();
    scopeSet.add(USERINFO_EMAIL);
    // The returned set is read-only: add or remove throws UnsupportedOperationException, so copy
    // it before changing it.
    return Collections.unmodifiableSet(scopeSet);
  }
  
  /**
   * Private so the class is only a holder of constants and is never instantiated.
   */
  private ScreentimeScopes() {}

}
