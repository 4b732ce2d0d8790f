package com.calderio.android;

import android.content.Context;

public class AndroidSystemProvider {

  // SKELETON
  public static AndroidSystem get(Context context) {
    throw new UnsupportedOperationException();
  }
}
