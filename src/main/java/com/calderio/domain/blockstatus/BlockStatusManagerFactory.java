package com.calderio.domain.blockstatus;

import android.content.Context;

// SKELETON (domain helper)
public class BlockStatusManagerFactory {
  public static BlockStatus getInstance(Context context) {
    throw new UnsupportedOperationException();
  }
}
