/*
 * Binds the dialog_list layout, rooted in a ConstraintLayout, to a holder. The holder exposes
 * cancel and OK buttons, a guideline, a RecyclerView and three text views. inflate creates the
 * tree and passes it to bind, which resolves all seven children by id before constructing the
 * holder. The holder is built only once every lookup succeeds, so each public field is non-null in
 * any instance a caller receives.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnOk;

  /**
   * A constraint guideline only affects layout, yet it is still required: bind throws if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The RecyclerView is handed over exactly as found; bind sets nothing on it.
   */
  @NonNull
  public final RecyclerView rcMessage;

  @NonNull
  public final TextView tvButtonTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnCancel,
      @NonNull FButton btnOk, @NonNull Guideline guideline, @NonNull RecyclerView rcMessage,
      @NonNull TextView tvButtonTip, @NonNull TextView tvTitle, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.rcMessage = rcMessage;
    this.tvButtonTip = tvButtonTip;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching is done by addView when requested. This way
    // bind always receives the layout's own root rather than the parent, which inflate would
    // return if attachToRoot were true.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups in declaration order. The first null exits the block with id holding
    // that view's id. So a layout missing both guideline and tvTitle reports only guideline.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rcMessage;
      RecyclerView rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.tvButtonTip;
      TextView tvButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new DialogListBinding((ConstraintLayout) rootView, btnCancel, btnOk, guideline,
          rcMessage, tvButtonTip, tvTitle, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
