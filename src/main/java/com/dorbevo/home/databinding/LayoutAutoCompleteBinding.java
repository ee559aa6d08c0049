/*
 * Binds the layout_auto_complete layout, a RelativeLayout root with an image child and a text
 * child, to typed fields. The inflate overloads inflate the layout, add it to the parent when
 * asked, and pass the root to bind. bind resolves the two children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSimpleItem;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvSimpleItem;

  private LayoutAutoCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSimpleItem, @NonNull RelativeLayout itemLayout,
      @NonNull TextView tvSimpleItem) {
    this.rootView = rootView;
    this.ivSimpleItem = ivSimpleItem;
    this.itemLayout = itemLayout;
    this.tvSimpleItem = tvSimpleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_simple_item;
      ImageView ivSimpleItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleItem == null) {
        break missingId;
      }

      // itemLayout is not looked up: it is the root view itself, so itemLayout and getRoot()
      // return the same object. This step cannot fail and does not change the order of the checks.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_simple_item;
      TextView tvSimpleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleItem == null) {
        break missingId;
      }

      return new LayoutAutoCompleteBinding((RelativeLayout) rootView, ivSimpleItem, itemLayout,
          tvSimpleItem);
    }
    // If only the text view is missing, the image check passes and id still holds
    // R.id.tv_simple_item, so the message ends with id/tv_simple_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
