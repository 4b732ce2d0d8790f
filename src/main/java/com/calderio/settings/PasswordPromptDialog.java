package com.calderio.settings;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

// SKELETON (limiter helper)
public class PasswordPromptDialog {

  public interface PasswordPromptCallback {
    void onPasswordAccepted();

    void onPasswordCancelled();
  }

  public PasswordPromptDialog(Context context, PasswordPromptCallback callback) {
  }

  public Dialog createDialog() {
    throw new UnsupportedOperationException();
  }

  public static class PasswordDialog extends DialogFragment {
  }
}
