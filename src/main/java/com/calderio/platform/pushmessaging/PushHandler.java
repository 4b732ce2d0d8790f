package com.calderio.platform.pushmessaging;

import android.content.Context;
import android.os.Bundle;

// SKELETON (sync helper)
public enum PushHandler {
  UNKNOWN;

  public static PushHandler fromMessageType(String messageType) {
    return UNKNOWN;
  }

  public void handle(Context context, Bundle extras) {
  }
}
