/*
 * Binds layout_input_frame to typed fields: an ImageView, a TextView, an AutoCompleteTextView and
 * a title TextView under a ConstraintLayout root. inflate creates the tree and returns the result
 * of bind, and bind can also be called on a root inflated elsewhere. In both paths every field is
 * filled, or a NullPointerException names the missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutInputFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final TextView btnTxtInput;

  @NonNull
  public final AutoCompleteTextView etInput;

  @NonNull
  public final TextView tvInputTitle;

  private LayoutInputFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInput,
      @NonNull TextView btnTxtInput, @NonNull AutoCompleteTextView etInput,
      @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnTxtInput = btnTxtInput;
    this.etInput = etInput;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root the parent's layout params without
    // adding it yet. The later addView is therefore the only place the view joins the parent.
    View root = inflater.inflate(R.layout.layout_input_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that returned null.
    // Lookups after that one are never tried, and the error reports one id even if several are
    // missing.
    missingId: {
      id = R.id.btnInput;
      ImageView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btnTxtInput;
      TextView btnTxtInput = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      AutoCompleteTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      return new LayoutInputFrameBinding((ConstraintLayout) rootView, btnInput, btnTxtInput,
          etInput, tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
