package com.calderio.android;

// SKELETON
public class UsageStats {
  public String packageName;
  public long lastTimeUsed;
  public long totalForegroundTime;
  public long lastTimeStamp;
  public long totalVisibleTime;
  public long lastTimeVisible;
  public int lastEventType;

  public UsageStats() {
  }

  public UsageStats(String packageName, long lastTimeUsed, int lastEventType, boolean pip) {
  }
}
