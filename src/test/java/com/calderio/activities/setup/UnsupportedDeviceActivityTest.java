package com.calderio.activities.setup;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The activity's content view is expected to be a single TextView; a different layout fails the
 * cast before the text comparison runs.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsupportedDeviceActivityTest {

  @Test
  public void showsTheUnsupportedDeviceMessage() {
    UnsupportedDeviceActivity activity =
        Robolectric.buildActivity(UnsupportedDeviceActivity.class).setup().get();

    TextView content = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(activity.getString(R.string.unsupported_device_text), content.getText().toString());
  }
}
