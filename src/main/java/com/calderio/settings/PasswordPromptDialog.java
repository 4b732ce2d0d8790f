package com.calderio.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.R;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.account.PasswordReminderResultReceiver;
import com.calderio.services.account.PasswordReminderService;

/**
 * The parent-password prompt: the entry must equal the password stored under
 * settings_password_key. A wrong one is refused with a message and the prompt stays open; the
 * right one closes it and calls onPasswordAccepted. "Forgot password?" has the backend e-mail the
 * password to the parent.
 */
public class PasswordPromptDialog {

  public interface PasswordPromptCallback {
    void onPasswordAccepted();

    void onPasswordCancelled();
  }

  /** The JobIntentService id of PasswordReminderService. */
  static final int REMINDER_JOB_ID = 2053;
  private static final int THEME = android.R.style.Theme_Material_Light_Dialog_Alert;
  // Result codes of PasswordReminderService.
  static final int REMINDER_STARTED = 10;
  static final int REMINDER_SENT = 20;
  static final int REMINDER_FAILED = 30;

  private final Context context;
  private final PasswordPromptCallback callback;
  private final SharedPreferences prefs;

  /**
   * @param context an Activity, or the application context: the dialog has its own theme, and a
   *                caller without an Activity sets an overlay window type before showing it
   */
  public PasswordPromptDialog(Context context, PasswordPromptCallback callback) {
    this.context = context;
    this.callback = callback;
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** Whether the entry is the parent's password; nothing is accepted while none is stored. */
  boolean isPasswordCorrect(String entry) {
    String password = prefs.getString(context.getString(R.string.settings_password_key), null);
    return password != null && password.equals(entry);
  }

  public Dialog createDialog() {
    final AlertDialog dialog = buildDialog();
    // Back, a touch outside and Cancel end here; a DialogFragment takes these calls itself.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface d) {
        callback.onPasswordCancelled();
      }
    });
    return dialog;
  }

  private AlertDialog buildDialog() {
    // The views get the dialog's theme, which an application context lacks.
    Context themed = new ContextThemeWrapper(context, THEME);
    final EditText passwordField = new EditText(themed);
    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    passwordField.setHint(R.string.settings_password);
    final TextView messageView = new TextView(themed);
    LinearLayout layout = new LinearLayout(themed);
    layout.setOrientation(LinearLayout.VERTICAL);
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    layout.setPadding(padding, padding, padding, 0);
    layout.addView(passwordField);
    layout.addView(messageView);

    final AlertDialog dialog = new AlertDialog.Builder(context, THEME)
        .setTitle(R.string.settings_password)
        .setView(layout)
        // The OK and forgot listeners are set once shown, so that they can keep the dialog open.
        .setPositiveButton(android.R.string.ok, null)
        .setNeutralButton(R.string.password_forgot, null)
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            d.cancel();
          }
        })
        .create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface d) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
          if (isPasswordCorrect(passwordField.getText().toString())) {
            dialog.dismiss();
            callback.onPasswordAccepted();
          } else {
            passwordField.setText("");
            messageView.setText(R.string.settings_password_dialog_invalid);
          }
        });
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> sendReminder(messageView));
      }
    });
    return dialog;
  }

  /** Asks PasswordReminderService to e-mail the password, and shows its progress in the dialog. */
  private void sendReminder(final TextView messageView) {
    Intent intent = new Intent();
    intent.putExtra("receiver", new PasswordReminderResultReceiver(new Handler(Looper.getMainLooper()),
        new PasswordReminderResultReceiver.ResultCallback() {
          @Override
          public void onResult(int resultCode, Bundle data) {
            if (resultCode == REMINDER_STARTED) {
              messageView.setText(R.string.password_reminder_started);
            } else if (resultCode == REMINDER_SENT) {
              messageView.setText(R.string.password_reminder_sent);
            } else if (resultCode == REMINDER_FAILED) {
              messageView.setText(R.string.password_reminder_failed);
            }
          }
        }));
    AbstractSTIntentService.enqueueJob(context, intent, PasswordReminderService.class, REMINDER_JOB_ID);
  }

  /**
   * The prompt for an Activity, which must implement PasswordPromptCallback.
   */
  public static class PasswordDialog extends DialogFragment {

    private PasswordPromptCallback getCallback() {
      return (PasswordPromptCallback) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      return new PasswordPromptDialog(getActivity(), getCallback()).buildDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      getCallback().onPasswordCancelled();
    }
  }
}
