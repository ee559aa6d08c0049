/*
 * Binds the verification code screen: a done button, a code input frame, the countdown,
 * destination, message and resend labels, and the included menu bar. inflate builds the view tree
 * and passes it to bind. bind finds each child in a fixed order and only then constructs the
 * binding. A missing ID ends binding with a NullPointerException naming that ID, so every field of
 * a returned binding is non-null.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton doneButton;

  /**
   * Built from the view under inputVerifyMenuBar by the menu bar's own bind.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * An InputFrameView found under ipvVerifyCode; the lookup returns that widget type directly,
   * with no cast in this class.
   */
  @NonNull
  public final InputFrameView verifyCodeInput;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView destinationView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView resendCodeView;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ActivityInputVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton doneButton, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull InputFrameView verifyCodeInput, @NonNull TextView countdownView,
      @NonNull TextView destinationView, @NonNull TextView messageView,
      @NonNull TextView resendCodeView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.menuBar = menuBar;
    this.verifyCodeInput = verifyCodeInput;
    this.countdownView = countdownView;
    this.destinationView = destinationView;
    this.messageView = messageView;
    this.resendCodeView = resendCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when asked, so bind receives the
    // layout root. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // btnDone is searched for only under this rootView, so the same ID in another layout does not
    // interfere.
    missingId: {
      id = R.id.btnDone;
      FButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.inputVerifyMenuBar;
      View inputVerifyMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyMenuBar == null) {
        break missingId;
      }
      // The nested menu bar binding is created only after its include is found, and before the
      // remaining lookups run.
      MenuBarDorbevoBinding binding_inputVerifyMenuBar = MenuBarDorbevoBinding.bind(inputVerifyMenuBar);

      id = R.id.ipvVerifyCode;
      InputFrameView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView destinationView = ViewBindings.findChildViewById(rootView, id);
      if (destinationView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView resendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ActivityInputVerifyCodeBinding((ConstraintLayout) rootView, doneButton,
          binding_inputVerifyMenuBar, verifyCodeInput, countdownView, destinationView, messageView,
          resendCodeView);
    }
    // Example: if tvCountdown is absent, id holds R.id.tvCountdown here, and the message carries
    // its resource name, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
