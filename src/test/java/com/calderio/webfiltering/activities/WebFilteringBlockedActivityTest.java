package com.calderio.webfiltering.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.calderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebFilteringBlockedActivityTest {

  @Test
  public void showsTheBlockedDomainAndClosesOnTheButton() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebFilteringBlockedActivity.class)
        .putExtra("EXTRA_WEB_FILTERING_BLOCKED_FQDN", "games.example.com");
    WebFilteringBlockedActivity activity =
        Robolectric.buildActivity(WebFilteringBlockedActivity.class, intent).setup().get();

    TextView domain = activity.findViewById(R.id.tv_blocked_domain);
    assertEquals("games.example.com", domain.getText().toString());

    // The close button is found by position, third child of the domain text's parent, so
    // reordering the layout breaks this.
    Button close = (Button) ((android.view.ViewGroup) domain.getParent()).getChildAt(2);
    close.performClick();
    assertTrue(activity.isFinishing());
  }
}
