/*
 * Gives typed access to the item_label layout: an arrow image and two text views, tvKey and
 * tvValue, under a ConstraintLayout root. inflate creates the view tree and hands its root to
 * bind, which requires all three children and stores them with the root in final fields, or throws
 * naming the first one it could not find.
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

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemLabelBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArrow,
      @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams for the layout's root,
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes LayoutParams here; adding to it is done separately below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the item_label root to be a ConstraintLayout; any other root type throws
      // ClassCastException, but only after all three children were found.
      return new ItemLabelBinding((ConstraintLayout) rootView, ivArrow, tvKey, tvValue);
    }
    // id is overwritten before each lookup, so it holds the one that broke out; if only tv_value
    // is absent, the message carries the resource name for tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
