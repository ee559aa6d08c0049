/*
 * Gathers the views of layout_pop_custom_night_vision, a LinearLayout holding five TextViews and a
 * nested LinearLayout, into one binding object. inflate builds the tree and delegates to bind.
 * bind resolves the seven children in a fixed order and either returns them all or throws, naming
 * the first missing id. The cancel and confirm fields are bound to the ids btnResetStateCancel and
 * btnResetStateConfirm, the same ids the reset-state binding uses, so this layout must declare
 * them too.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutPopCustomNightVisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView powerOffButton;

  @NonNull
  public final TextView powerOnButton;

  @NonNull
  public final TextView powerRememberButton;

  /**
   * Looked up under btnResetStateCancel; in this layout it is a plain TextView.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView powerTitle;

  private LayoutPopCustomNightVisionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView powerOffButton, @NonNull TextView powerOnButton,
      @NonNull TextView powerRememberButton, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull LinearLayout buttonContainer,
      @NonNull TextView powerTitle) {
    this.rootView = rootView;
    this.powerOffButton = powerOffButton;
    this.powerOnButton = powerOnButton;
    this.powerRememberButton = powerRememberButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.powerTitle = powerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCustomNightVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCustomNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. The addView below runs
    // only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_custom_night_vision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCustomNightVisionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out with id naming that view. For
    // example, a layout lacking btnPowerRemember throws for that id without searching for the four
    // later ids.
    missingId: {
      id = R.id.btnPowerOff;
      TextView powerOffButton = ViewBindings.findChildViewById(rootView, id);
      if (powerOffButton == null) {
        break missingId;
      }

      id = R.id.btnPowerOn;
      TextView powerOnButton = ViewBindings.findChildViewById(rootView, id);
      if (powerOnButton == null) {
        break missingId;
      }

      id = R.id.btnPowerRemember;
      TextView powerRememberButton = ViewBindings.findChildViewById(rootView, id);
      if (powerRememberButton == null) {
        break missingId;
      }

      id = R.id.btnResetStateCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnResetStateConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // containerBtn must be a LinearLayout; a view of any other class with that id fails the
      // assignment with a ClassCastException rather than the missing-view exception.
      id = R.id.containerBtn;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.tvPowerTitle;
      TextView powerTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerTitle == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast requires a LinearLayout root.
      return new LayoutPopCustomNightVisionBinding((LinearLayout) rootView, powerOffButton,
          powerOnButton, powerRememberButton, cancelButton, confirmButton, buttonContainer,
          powerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
