package com.calderio.android;

import java.util.Comparator;

// SKELETON
public class UsageStatsComparator implements Comparator<UsageStats> {
  @Override
  public int compare(UsageStats a, UsageStats b) {
    return 0;
  }
}
