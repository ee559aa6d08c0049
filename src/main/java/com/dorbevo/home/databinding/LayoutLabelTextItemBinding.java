/*
 * Binds layout_label_text_item: content, right and title TextViews and a View named
 * vLabelBottomLine under a ConstraintLayout root. inflate builds the tree and returns the result
 * of bind. bind checks the ids in field order and builds the binding only once all four are found;
 * otherwise it throws and names the first one missing.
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

public final class LayoutLabelTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelRight;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Any View subclass satisfies this field, since it is looked up as a plain View.
   */
  @NonNull
  public final View vLabelBottomLine;

  private LayoutLabelTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelContent, @NonNull TextView tvLabelRight,
      @NonNull TextView tvLabelTitle, @NonNull View vLabelBottomLine) {
    this.rootView = rootView;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelRight = tvLabelRight;
    this.tvLabelTitle = tvLabelTitle;
    this.vLabelBottomLine = vLabelBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // casts. Inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.layout_label_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that id when control leaves the block.
    missingId: {
      id = R.id.tvLabelContent;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelRight;
      TextView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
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

      return new LayoutLabelTextItemBinding((ConstraintLayout) rootView, tvLabelContent,
          tvLabelRight, tvLabelTitle, vLabelBottomLine);
    }
    // The numeric id is turned into its resource name so the message is readable, and it is thrown
    // as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
