package com.calderio.activities.setup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON (setup helper)
public class DotsView extends View {
  public DotsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDots(int count) {
  }

  public void setPosition(int position) {
  }
}
