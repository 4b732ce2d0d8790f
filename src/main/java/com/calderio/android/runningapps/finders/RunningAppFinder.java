package com.calderio.android.runningapps.finders;

// SKELETON
public interface RunningAppFinder {
}
