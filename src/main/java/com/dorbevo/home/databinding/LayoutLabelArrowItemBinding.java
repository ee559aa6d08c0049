/*
 * Binds layout_label_arrow_item: an arrow ImageView, content and title TextViews, and a plain View
 * named vLabelBottomLine under a ConstraintLayout root. inflate creates the tree first and then
 * calls bind. bind looks the four children up by id in order and builds the binding only if all of
 * them are present.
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

public final class LayoutLabelArrowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelArrow;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Typed as plain View, so any view class with this id in the layout is accepted.
   */
  @NonNull
  public final View vLabelBottomLine;

  private LayoutLabelArrowItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLabelArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, because attaching is done next,
    // by hand.
    View root = inflater.inflate(R.layout.layout_label_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelArrowItemBinding bind(@NonNull View rootView) {
    int id;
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

      // This is the last check, so reaching the constructor means all four lookups returned
      // non-null.
      id = R.id.vLabelBottomLine;
      View vLabelBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vLabelBottomLine == null) {
        break missingId;
      }

      return new LayoutLabelArrowItemBinding((ConstraintLayout) rootView, ivLabelArrow,
          tvLabelContent, tvLabelTitle, vLabelBottomLine);
    }
    // getResourceName turns the numeric id into its resource name, for example
    // package:id/tvLabelTitle when that lookup failed. The name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
