package com.calderio.webfiltering.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calderio.R;

/**
 * Shown when a web site is blocked by web filtering. Displays the blocked domain passed in the intent.
 */
public class WebFilteringBlockedActivity extends Activity {

    /**
     * Bound as a click handler, so it must stay public, return void and take a single View.
     */
    public void closeBlockScreen(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_filtering_blocked);
        TextView tv = findViewById(R.id.tv_blocked_domain);
        Intent intent = getIntent();
        // Without the extra the text view keeps its layout text; a present extra holding null
        // clears it.
        if (intent != null && intent.hasExtra("EXTRA_WEB_FILTERING_BLOCKED_FQDN")) {
            tv.setText(intent.getStringExtra("EXTRA_WEB_FILTERING_BLOCKED_FQDN"));
        }
    }
}
