package com.calderio.android;

import java.util.Collection;
import java.util.HashSet;

// SKELETON (accessibility helper)
public class BrowserRegistry {
  public static final Collection<String> packages = new HashSet<>();
}
