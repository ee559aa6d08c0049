/*
 * Inflates or wraps the item_normal_list layout and exposes its ConstraintLayout root plus an
 * arrow ImageView and a title TextView. Both inflate overloads go through bind, which requires
 * both child ids and throws on the first one absent, so every returned holder has all fields set.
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

public final class ItemNormalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNormalItemArrow;

  @NonNull
  public final TextView tvNormalItemTitle;

  private ItemNormalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNormalItemArrow, @NonNull TextView tvNormalItemTitle) {
    this.rootView = rootView;
    this.ivNormalItemArrow = ivNormalItemArrow;
    this.tvNormalItemTitle = tvNormalItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is left to the addView below.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalListBinding bind(@NonNull View rootView) {
    // Each branch assigns id only on failure. This is enough because every break path assigns it
    // before the throw reads it.
    int id;
    missingId: {
      ImageView ivNormalItemArrow = ViewBindings.findChildViewById(rootView, R.id.ivNormalItemArrow);
      if (ivNormalItemArrow == null) {
        id = R.id.ivNormalItemArrow;
        break missingId;
      }

      TextView tvNormalItemTitle = ViewBindings.findChildViewById(rootView, R.id.tvNormalItemTitle);
      if (tvNormalItemTitle == null) {
        id = R.id.tvNormalItemTitle;
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type,
      // after both child checks have passed.
      return new ItemNormalListBinding((ConstraintLayout) rootView, ivNormalItemArrow,
          tvNormalItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
