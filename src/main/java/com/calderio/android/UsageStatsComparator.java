package com.calderio.android;

import java.util.Comparator;

/**
 * Orders usage stats most recently used first; equal times are ordered by package name, so that a
 * sorted set keeps both.
 */
public class UsageStatsComparator implements Comparator<UsageStats> {
  @Override
  public int compare(UsageStats a, UsageStats b) {
    final int byTime = Long.compare(b.lastTimeUsed, a.lastTimeUsed);
    if (byTime != 0) {
      return byTime;
    }
    return a.packageName.compareTo(b.packageName);
  }
}
