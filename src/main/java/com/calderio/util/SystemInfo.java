package com.calderio.util;

import android.os.Build;

import java.io.File;

/**
 * Facts about the device that are reported to the backend.
 */
public class SystemInfo {
  private static final String[] SU_DIRS = {
      "/system/bin", "/system/xbin", "/sbin", "/system/sbin", "/vendor/bin", "/su/bin",
      "/data/local", "/data/local/bin", "/data/local/xbin", "/system/bin/failsafe"};

  /**
   * True, if the build is signed with test keys or an su binary is found in the known
   * directories or on the PATH.
   */
  public static boolean isRooted() {
    // Test keys alone count as rooted, with no look at the file system.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
      return true;
    }
    String path = System.getenv("PATH");
    // A missing PATH leaves only the fixed directories to search.
    String[] pathDirs = path == null ? new String[0] : path.split(File.pathSeparator);
    for (String[] dirs : new String[][] {SU_DIRS, pathDirs}) {
      for (String dir : dirs) {
        // An empty PATH entry, as from "::", is skipped; new File("", "su") would resolve against
        // the root directory instead.
        if (!dir.isEmpty() && new File(dir, "su").exists()) {
          return true;
        }
      }
    }
    return false;
  }
}
