package com.calderio.platform.pushmessaging;

import android.app.Activity;
import android.content.Context;

// SKELETON (setup helper)
public class PushMessagingManager {
  public static PushMessagingManager getInstance() {
    return new PushMessagingManager();
  }

  public void register(Context context) {
  }

  public void checkRegistration(Activity activity) {
  }
}
