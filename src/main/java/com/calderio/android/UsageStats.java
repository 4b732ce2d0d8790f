package com.calderio.android;

/**
 * One app's use as the device facade reports it: when it was last used and in the foreground, its
 * last usage event, and whether it shows in picture-in-picture.
 */
public class UsageStats {
  public String packageName;
  public long lastTimeUsed;
  public long totalForegroundTime;
  public long lastTimeStamp;
  public long totalVisibleTime;
  public long lastTimeVisible;
  /** The last UsageEvents.Event type seen for the package; 0 (NONE) when there was none. */
  public int lastEventType;
  /** True when the app was found in picture-in-picture mode. */
  public boolean pip;

  public UsageStats() {
  }

  public UsageStats(String packageName, long lastTimeUsed, int lastEventType, boolean pip) {
    this.packageName = packageName;
    this.lastTimeUsed = lastTimeUsed;
    this.lastEventType = lastEventType;
    this.pip = pip;
  }
}
