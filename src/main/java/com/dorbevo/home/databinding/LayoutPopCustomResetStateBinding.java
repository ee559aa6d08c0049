/*
 * Binds layout_pop_custom_reset_state, a LinearLayout root holding three TextViews stored as power
 * buttons, two FButton views, a nested LinearLayout and a title TextView. inflate creates the tree
 * and passes it to bind, which resolves all seven children once so callers can use the public
 * fields without lookups. It uses the same seven ids as the night-vision binding, but expects
 * FButton for the cancel and confirm ids where that binding expects TextView.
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
import com.dorbevo.home.widget.FButton;

public final class LayoutPopCustomResetStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView powerOffButton;

  @NonNull
  public final TextView powerOnButton;

  @NonNull
  public final TextView powerRememberButton;

  /**
   * Declared as FButton, so the view under btnResetStateCancel in this layout must be an FButton,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final FButton cancelButton;

  @NonNull
  public final FButton confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView powerTitle;

  private LayoutPopCustomResetStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView powerOffButton, @NonNull TextView powerOnButton,
      @NonNull TextView powerRememberButton, @NonNull FButton cancelButton,
      @NonNull FButton confirmButton, @NonNull LinearLayout buttonContainer,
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
  public static LayoutPopCustomResetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCustomResetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, which is what bind
    // needs; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.layout_pop_custom_reset_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCustomResetStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Control leaves this block either by return, with every view found, or by break, with id set
    // to the first lookup that returned null. For example, a missing containerBtn throws for
    // containerBtn after the five earlier lookups succeed.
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
      FButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnResetStateConfirm;
      FButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPopCustomResetStateBinding((LinearLayout) rootView, powerOffButton,
          powerOnButton, powerRememberButton, cancelButton, confirmButton, buttonContainer,
          powerTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
