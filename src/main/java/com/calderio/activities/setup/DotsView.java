package com.calderio.activities.setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calderio.R;

/**
 * The set-up progress: one dot per step, centred in a row, the current step's dot filled and the
 * others hollow. A position outside 1..count (a screen that belongs to no step) marks no dot.
 */
public class DotsView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count;
  private int position;

  public DotsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.GRAY);
    // Two dp in pixels; e.g. density 3.0 gives 6 px.
    paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
  }

  public void setDots(int count) {
    this.count = count;
    update();
  }

  /**
   * The 1-based position of the current step.
   */
  public void setPosition(int position) {
    this.position = position;
    update();
  }

  /**
   * Screen readers tell the step, as the dots show it.
   */
  private void update() {
    // No description when the position is outside 1..count.
    setContentDescription(position >= 1 && position <= count
        ? getContext().getString(R.string.setup_dots_description, position, count) : null);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count <= 0) {
      return;
    }
    // Each dot gets a cell as wide as the view is high, at most an equal share of the width.
    float cell = Math.min(getHeight(), (float) getWidth() / count);
    float radius = cell / 4;
    float left = (getWidth() - cell * count) / 2;
    for (int i = 1; i <= count; i++) {
      // A position outside 1..count leaves every dot hollow.
      paint.setStyle(i == position ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(left + cell * (i - 0.5f), getHeight() / 2f, radius, paint);
    }
  }
}
