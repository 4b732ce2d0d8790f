package com.calderio.util;

// SKELETON
public class SystemInfo {
  public static boolean isRooted() {
    return false;
  }
}
