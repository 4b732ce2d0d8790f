package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (com.google.firebase:firebase-common, which the registry does
 * not serve): it only holds the application context, for the FirebaseMessaging stand-in.
 */
public class FirebaseApp {

  private static FirebaseApp instance;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /** Sets up the default app once; later calls return it. */
  public static synchronized FirebaseApp initializeApp(Context context) {
    // Unlike Firebase's, never null: no options are read.
    if (instance == null) {
      instance = new FirebaseApp(context.getApplicationContext());
    }
    return instance;
  }

  public static synchronized FirebaseApp getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }
    return instance;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
