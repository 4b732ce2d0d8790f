/*
 * Adds a feedback button as the list footer of a settings activity and leads the user either to a
 * score list or to a store-review dialog. All state is kept in the "FeedbackPrompter" preferences
 * file: timestamps of the first check and of negative feedback, and flags for review done, review
 * postponed and feedback received. The button is shown or hidden once, in the constructor;
 * choosing a score hides it. dismissDialogs closes whichever dialog is still open.
 */
package com.calderio.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.analytics.tracking.AnalyticsClient;
import com.calderio.analytics.tracking.AnalyticsTracker;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;

import org.joda.time.DateTime;

public class FeedbackPrompter {

  private final PreferenceActivity activity;
  private final SharedPreferences prefs;
  private final Clock clock;
  private final AnalyticsClient analytics;

  /**
   * Hold the last dialog shown so dismissDialogs can close it; each is null until its dialog is
   * first shown.
   */
  Dialog feedbackDialog;
  Dialog reviewDialog;
  final Button reviewButton;

  FeedbackPrompter(PreferenceActivity activity) {
    this.activity = activity;
    this.clock = ClockFactory.getInstance(activity);
    this.analytics = AnalyticsTracker.get();
    this.prefs = activity.getSharedPreferences("FeedbackPrompter", Context.MODE_PRIVATE);

    reviewButton = new Button(activity);
    reviewButton.setText(R.string.feedback_review_button);
    reviewButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // After the user chose "later" in the review dialog, the button skips the score list and
        // opens the review dialog again.
        if (prefs.getBoolean("reviewPlayStoreLater", false)) {
          showReviewDialog();
        } else {
          showFeedbackDialog();
        }
      }
    });
    activity.setListFooter(reviewButton);
    // Visibility is decided only here; after that, only a score choice changes it.
    reviewButton.setVisibility(canShowReviewButton() ? View.VISIBLE : View.GONE);
  }

  /**
   * Negative feedback takes precedence: sent at time T, prompting resumes after T plus 2 weeks.
   * Otherwise the first check is recorded and prompting starts once 5 days have passed, so the
   * first call ever stores the time and returns false.
   */
  private boolean shouldPromptFeedback() {
    if (prefs.contains("feedbackNegative")) {
      DateTime feedbackSent = new DateTime(prefs.getLong("feedbackNegative", 0));
      return clock.now().isAfter(feedbackSent.plusWeeks(2));
    } else if (prefs.contains("feedbackFirstCheck")) {
      DateTime firstCheck = new DateTime(prefs.getLong("feedbackFirstCheck", 0));
      return clock.now().isAfter(firstCheck.plusDays(5));
    } else {
      prefs.edit().putLong("feedbackFirstCheck", clock.now().getMillis()).apply();
      return false;
    }
  }

  private void showFeedbackDialog() {
    feedbackDialog = new AlertDialog.Builder(activity)
        .setTitle(R.string.feedback_dialog_title)
        .setItems(R.array.feedback_score, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Items at index 0 and 1 lead to the review dialog; any later index thanks the user
            // and stores the negative-feedback time, which restarts the two-week wait.
            if (which < 2) {
              showReviewDialog();
            } else {
              Toast.makeText(activity, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
              prefs.edit().putLong("feedbackNegative", clock.now().getMillis()).apply();
            }
            reviewButton.setVisibility(View.GONE);
            prefs.edit().putBoolean("feedbackReceived", true).apply();
            analytics.track(
                activity,
                "feedback_action",
                "feedback_dialog",
                activity.getResources().getStringArray(R.array.feedback_score)[which]
            );
          }
        }).show();
  }

  private void showReviewDialog() {
    reviewDialog = new AlertDialog.Builder(activity)
        .setTitle(R.string.feedback_review_dialog_title)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.calderio.rc")
            );
            activity.startActivity(intent);
            // Marking the review done keeps canShowReviewButton false from then on, and clearing
            // "later" resets the button's path.
            prefs.edit()
                .putBoolean("reviewedPlayStore", true)
                .putBoolean("reviewPlayStoreLater", false)
                .apply();
            analytics.track(activity, "feedback_action", "review_dialog", "play_store");
          }
        })
        .setNegativeButton(R.string.feedback_review_dialog_negative_button,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Only sets the "later" flag; the button stays visible so the next click opens
                // this dialog directly.
                prefs.edit().putBoolean("reviewPlayStoreLater", true).apply();
              }
            })
        .show();
  }

  private void dismissDialog(Dialog dialog) {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
  }

  private boolean canShowReviewButton() {
    // && short-circuits, so when the activity has no headers, shouldPromptFeedback is not called
    // and no first-check time is stored.
    return
        activity.hasHeaders() &&
            shouldPromptFeedback() &&
            !prefs.getBoolean("reviewedPlayStore", false);
  }

  void dismissDialogs() {
    dismissDialog(feedbackDialog);
    dismissDialog(reviewDialog);
  }

}
