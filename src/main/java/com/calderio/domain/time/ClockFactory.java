package com.calderio.domain.time;

import android.content.Context;

// SKELETON (domain helper)
public class ClockFactory {
  public static Clock getInstance(Context context) {
    throw new UnsupportedOperationException();
  }
}
