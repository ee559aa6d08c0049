/*
 * Binds layout_label_gateway_item: three TextViews and a View named vLabelBottomLine under a
 * ConstraintLayout root. inflate produces the tree and always hands its root to bind. bind
 * resolves each id among the root's descendants in declaration order and returns a binding only
 * when every one is found.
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

public final class LayoutLabelGatewayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelRight;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final View vLabelBottomLine;

  private LayoutLabelGatewayItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLabelGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_gateway_item, parent, false);
    // With attachToParent true, a null parent makes addView throw, so callers asking to attach
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelGatewayItemBinding bind(@NonNull View rootView) {
    int id;
    // On the break, id keeps the failed id. For example, if tvLabelContent and tvLabelRight exist
    // but tvLabelTitle does not, the message names tvLabelTitle and vLabelBottomLine is never
    // looked up.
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

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new LayoutLabelGatewayItemBinding((ConstraintLayout) rootView, tvLabelContent,
          tvLabelRight, tvLabelTitle, vLabelBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
