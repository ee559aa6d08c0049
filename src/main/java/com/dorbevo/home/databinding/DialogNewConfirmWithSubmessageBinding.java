/*
 * Binds the dialog_new_confirm_with_submessage layout to a holder under a RelativeLayout root. The
 * holder has cancel and OK actions held as TextViews, a guideline, message and title text views,
 * and two plain View fields. inflate builds the views and hands them to bind. bind looks up all
 * seven children by id and throws a NullPointerException naming the first one missing.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class DialogNewConfirmWithSubmessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the FButton actions in the other dialog bindings here, btnCancel and btnOk are plain
   * TextViews. Only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine and vLineP are held as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineP;

  /**
   * The parameter order mirrors the field order and bind's lookup order. btnCancel and btnOk share
   * a type, so swapping them would compile yet wire each button to the other's view.
   */
  private DialogNewConfirmWithSubmessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull Guideline guideline,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLineP) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLineP = vLineP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewConfirmWithSubmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewConfirmWithSubmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so inflate returns the RelativeLayout root for bind's cast.
    // Attaching is then an explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_confirm_with_submessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewConfirmWithSubmessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnCancel, btnOk, guideline, tvMessage, tvTitle, vLine, vLineP. For
    // example, with only vLineP missing, six lookups succeed and the message names vLineP.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineP;
      View vLineP = ViewBindings.findChildViewById(rootView, id);
      if (vLineP == null) {
        break missingId;
      }

      return new DialogNewConfirmWithSubmessageBinding((RelativeLayout) rootView, btnCancel, btnOk,
          guideline, tvMessage, tvTitle, vLine, vLineP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
