/*
 * Binds the dialog_checkbox_new_style layout, whose RelativeLayout root holds an OK button, a
 * checkbox, and cancel, message and title text views. inflate builds the tree and passes it to
 * bind. bind checks the five children in a fixed order and returns a binding with every field set,
 * or throws naming the first missing child.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class DialogCheckboxNewStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnOk;

  /**
   * The checkbox is a required child, so bind fails if the layout drops cbTip.
   */
  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckboxNewStyleBinding(@NonNull RelativeLayout rootView, @NonNull FButton btnOk,
      @NonNull CheckBox cbTip, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbTip = cbTip;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, and joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_checkbox_new_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxNewStyleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The order is btnOk, cbTip, tvCancel, tvMessage, tvTitle; with cbTip and tvTitle both
      // absent the error names cbTip.
      id = R.id.btnOk;
      FButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbTip;
      CheckBox cbTip = ViewBindings.findChildViewById(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after every child lookup has succeeded.
      return new DialogCheckboxNewStyleBinding((RelativeLayout) rootView, btnOk, cbTip, tvCancel,
          tvMessage, tvTitle);
    }
    // getResourceName expands the failing id to its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
