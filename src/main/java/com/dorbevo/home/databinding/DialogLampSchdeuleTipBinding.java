/*
 * Binds the dialog_lamp_schdeule_tip layout to a holder with two FButton actions, cancel and OK,
 * and a message text view under a RelativeLayout root. inflate builds the views and defers to
 * bind. bind looks up each child by id in the order cancel, OK, message and throws on the first
 * one that is absent.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class DialogLampSchdeuleTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnOk;

  @NonNull
  public final TextView tvMessage;

  private DialogLampSchdeuleTipBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnCancel, @NonNull FButton btnOk, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLampSchdeuleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLampSchdeuleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lamp_schdeule_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLampSchdeuleTipBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks to the throw below with id still pointing
    // at the missing view. For example, if R.id.btnOk is absent, the error names btnOk and
    // tvMessage is never searched.
    missingId: {
      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogLampSchdeuleTipBinding((RelativeLayout) rootView, btnCancel, btnOk,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
