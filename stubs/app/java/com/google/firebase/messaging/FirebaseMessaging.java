package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, which the registry
 * does not serve): getToken() gives one made-up token per install, kept in the app's preferences
 * file "com.google.firebase.messaging". No push message arrives through it.
 */
public class FirebaseMessaging {

  private final Context context;

  private FirebaseMessaging(Context context) {
    this.context = context;
  }

  /**
   * A new object on each call, unlike Firebase's single instance.
   */
  public static FirebaseMessaging getInstance() {
    return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
  }

  public Task<String> getToken() {
    synchronized (FirebaseMessaging.class) {
      SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
      String token = prefs.getString("token", null);
      if (token == null) {
        token = UUID.randomUUID() + ":stand-in";
        prefs.edit().putString("token", token).commit();
      }
      return Tasks.forResult(token);
    }
  }
}
