/*
 * Binds layout_label_text_arrow_item to typed fields, looking up the same four ids with the same
 * view types as LayoutLabelArrowItemBinding but inside its own layout. inflate creates the tree
 * and passes the root to bind. bind can also wrap a root inflated elsewhere, provided it is a
 * ConstraintLayout that contains all four ids.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutLabelTextArrowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelArrow;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final View vLabelBottomLine;

  private LayoutLabelTextArrowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelArrow, @NonNull TextView tvLabelContent,
      @NonNull TextView tvLabelTitle, @NonNull View vLabelBottomLine) {
    this.rootView = rootView;
    this.ivLabelArrow = ivLabelArrow;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelTitle = tvLabelTitle;
    this.vLabelBottomLine = vLabelBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelTextArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelTextArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. The view is added to it below if attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_label_text_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelTextArrowItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id then holds the first id whose
    // lookup returned null.
    missingId: {
      id = R.id.ivLabelArrow;
      ImageView ivLabelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelArrow == null) {
        break missingId;
      }

      id = R.id.tvLabelContent;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.vLabelBottomLine;
      View vLabelBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vLabelBottomLine == null) {
        break missingId;
      }

      // All four views were found, so every field of the new binding is non-null, matching the
      // NonNull annotations.
      return new LayoutLabelTextArrowItemBinding((ConstraintLayout) rootView, ivLabelArrow,
          tvLabelContent, tvLabelTitle, vLabelBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing ivLabelArrow yields a message ending in the resource name for
    // R.id.ivLabelArrow, and the other three ids are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
