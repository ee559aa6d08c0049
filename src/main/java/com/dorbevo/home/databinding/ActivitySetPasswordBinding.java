/*
 * Binds the activity_set_password layout, whose root is a ConstraintLayout, to a done button, two
 * input frames, a tip text view and a nested menu-bar binding. Callers use inflate on a fresh
 * layout or bind on an existing root. bind looks up the five children in name order, stops at the
 * first one missing, and otherwise hands all of them to the private constructor. The binding sets
 * no text, listeners or validation on the inputs.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvConfirmPsd;

  /**
   * Both input frames share the InputFrameView type, so nothing but the id distinguishes them;
   * swapping the two ids in the layout would compile and bind silently.
   */
  @NonNull
  public final InputFrameView ipvCreatePsd;

  @NonNull
  public final MenuBarDorbevoBinding setPsdMenuBar;

  @NonNull
  public final TextView tvPassworTip;

  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvConfirmPsd, @NonNull InputFrameView ipvCreatePsd,
      @NonNull MenuBarDorbevoBinding setPsdMenuBar, @NonNull TextView tvPassworTip) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ipvConfirmPsd = ipvConfirmPsd;
    this.ipvCreatePsd = ipvCreatePsd;
    this.setPsdMenuBar = setPsdMenuBar;
    this.tvPassworTip = tvPassworTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params. Adding the view to
    // parent happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Lookups run in text order of the id names, so ipvConfirmPsd is checked before
      // ipvCreatePsd; with both absent, only ipvConfirmPsd is named in the error.
      id = R.id.ipvConfirmPsd;
      InputFrameView ipvConfirmPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvConfirmPsd == null) {
        break missingId;
      }

      id = R.id.ipvCreatePsd;
      InputFrameView ipvCreatePsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvCreatePsd == null) {
        break missingId;
      }

      id = R.id.setPsdMenuBar;
      View setPsdMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (setPsdMenuBar == null) {
        break missingId;
      }
      // Problems inside the included menu bar are raised by this nested bind call and leave the
      // method without reaching the message below.
      MenuBarDorbevoBinding binding_setPsdMenuBar = MenuBarDorbevoBinding.bind(setPsdMenuBar);

      // This is the last lookup. A missing tip view is found only after the menu bar has been
      // bound, yet it still reports its own id, because id was reassigned just above.
      id = R.id.tvPassworTip;
      TextView tvPassworTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPassworTip == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; the constructor then keeps
      // it as getRoot's typed result.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btnDone, ipvConfirmPsd,
          ipvCreatePsd, binding_setPsdMenuBar, tvPassworTip);
    }
    // Example: with tvPassworTip absent, id still holds R.id.tvPassworTip, and the exception text
    // ends with its package:id/tvPassworTip resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
