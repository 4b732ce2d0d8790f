package com.calderio.services.logging;

// SKELETON
public class LoggingService {
  public static void enqueueLog(int priority, String tag, String message, String stackTrace) {
  }
}
