package com.calderio.android.process;

import android.content.Context;

public class ProcessKillerProvider {

  // SKELETON
  public static ProcessKiller getInstance(Context context) {
    throw new UnsupportedOperationException();
  }
}
