/*
 * Shows the block screen over an app the limiter has stopped. With a "MsgData" bundle and an
 * overlay from the provider, the inflated layout is bound to that shared overlay, and its unblock
 * button opens a password prompt; otherwise the same layout shows a plain message with a close
 * button that goes home. An accepted password pauses limits, clears the overlay's showing flag and
 * relaunches the blocked package. Back and pause also clear that flag.
 */
package com.calderio.services.limiter.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.limiter.overlays.BlockedAppOverlay;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;
import com.calderio.settings.PasswordPromptDialog;

/**
 * Overlay that is shown over blocked applications.
 */
public class BlockedAppActivity extends Activity implements PasswordPromptDialog.PasswordPromptCallback {
	/**
	 * Shared overlay from the provider. It stays null on the stock-message path, so dismissOverlay
	 * does nothing there.
	 */
	private BlockedAppOverlay overlay = null;
	/**
	 * Set only from the "MsgData" bundle; onPasswordAccepted uses it to relaunch the blocked app.
	 */
	private String blockedPackage;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = null;
		if (null != getIntent() && getIntent().hasExtra("MsgData")) {
			data = getIntent().getBundleExtra("MsgData");
			blockedPackage = data.getString("packageName");
		}
		overlay = null;

		// Both a bundle and a provider instance are needed; without either, the code falls through
		// to the stock message below.
		if (null != data && null != BlockedAppOverlayProvider.getInstance(this)) {
			overlay = BlockedAppOverlayProvider.getInstance(this);

			// Retrieve and inflate the overlay layout.
			final View overlayView = View.inflate(this, R.layout.overlay, null);

			// Layout is correctly inflated.
			if (null != overlayView) {
				setContentView(overlayView);

                overlay.bindOverlayView(overlayView, BlockedAppActivity.this, data);

				final View unblockView = overlayView.findViewById(R.id.overlay_unblock);
				// The unblock button asks for the password, and a correct entry comes back through
				// onPasswordAccepted().
				unblockView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PasswordPromptDialog.PasswordDialog passwordDialog = new PasswordPromptDialog.PasswordDialog();
						passwordDialog.show(getFragmentManager(), "BlockedAppActivity");
					}
				});
				// Returning here skips the stock-message setup, which would otherwise replace the
				// bound layout.
				return;
			}
		}

		// No overlay could be shown, show the stock message.
		setContentView(R.layout.overlay);
		final TextView messageTextView = findViewById(R.id.overlay_message);
		final Intent intent = getIntent();
		if (null != intent && intent.hasExtra("message")) {
			messageTextView.setText(intent.getStringExtra("message"));
		} else {
			messageTextView.setText(this.getResources().getString(R.string.overlay_multi_window_blocked));
		}

		// The stock screen hides both headings and the unblock and uninstall controls, leaving the
		// close button as the only action.
		findViewById(R.id.overlay_kids_sub_heading).setVisibility(View.GONE);
		findViewById(R.id.overlay_unblock).setVisibility(View.GONE);
		findViewById(R.id.overlay_parents_sub_heading).setVisibility(View.GONE);
		findViewById(R.id.overlay_uninstall).setVisibility(View.GONE);

		final Button closeButton = findViewById(R.id.overlay_close_button);
		closeButton.setEnabled(true);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
			}
		});
	}


	@Override
	public void onPasswordCancelled() {

	}

	@Override
	public void onPasswordAccepted() {
		// Limits are paused, the showing flag is cleared and this activity is finished before the
		// blocked app's launch intent is started; a package with no launch intent is not
		// relaunched.
		SessionLimiterService.pauseLimits(180, this);
		dismissOverlay();
		finish();
		final Intent intent = getPackageManager().getLaunchIntentForPackage(blockedPackage);
		if (null != intent) {
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(intent);
		}
	}

	private void dismissOverlay() {
		if (null != overlay && overlay.isShowing()) {
			overlay.setShowing(false);
		}
	}

	@Override
	public void onBackPressed() {
		dismissOverlay();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// Pausing for any reason, including the home or relaunch intents, clears the showing flag
		// and finishes this activity.
		dismissOverlay();
		super.onPause();
		finish();
	}
}
