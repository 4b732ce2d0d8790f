package com.calderio.android.event;

/**
 * One app seen in the foreground or running: its package, its activity class when known, and
 * when it was seen.
 */
public class AppEvent {

  private final String packageName;
  private final String className;
  private final long timestamp;

  public AppEvent(String packageName, String className, long timestamp) {
    this.packageName = packageName;
    this.className = className;
    this.timestamp = timestamp;
  }

  public String getPackageName() {
    return packageName;
  }

  /** The activity class, or the package name when the finder does not know the class. */
  public String getClassName() {
    return className != null ? className : packageName;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return packageName + (className != null ? "/" + className : "");
  }
}
