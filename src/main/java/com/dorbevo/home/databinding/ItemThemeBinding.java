/*
 * Binds an item_theme row whose root is a LinearLayout, exposing a ConstraintLayout, a
 * FrameLayout, two ImageViews and two TextViews found by id. The root also appears a second time
 * as llThemeItem, so getRoot() and llThemeItem return the same object. inflate builds the view and
 * hands it to bind. bind either fills every field or throws a NullPointerException naming the
 * first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlModify;

  @NonNull
  public final FrameLayout flTheme;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout llThemeItem;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTheme;

  private ItemThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlModify, @NonNull FrameLayout flTheme,
      @NonNull ImageView ivCircle, @NonNull ImageView ivTheme,
      @NonNull LinearLayout llThemeItem, @NonNull TextView tvModify,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ctlModify = ctlModify;
    this.flTheme = flTheme;
    this.ivCircle = ivCircle;
    this.ivTheme = ivTheme;
    this.llThemeItem = llThemeItem;
    this.tvModify = tvModify;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view NullPointerException. It never breaks out
      // of the block, which keeps id definitely assigned on every break.
      LinearLayout llThemeItem = (LinearLayout) rootView;

      id = R.id.ctlModify;
      ConstraintLayout ctlModify = ViewBindings.findChildViewById(rootView, id);
      if (ctlModify == null) {
        break missingId;
      }

      id = R.id.flTheme;
      FrameLayout flTheme = ViewBindings.findChildViewById(rootView, id);
      if (flTheme == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // rootView and llThemeItem are passed as the same instance. The second cast repeats the
      // first and cannot fail once that one passed.
      return new ItemThemeBinding((LinearLayout) rootView, ctlModify, flTheme, ivCircle, ivTheme,
          llThemeItem, tvModify, tvTheme);
    }
    // Reached only through a break, when id holds the lookup that returned null. For example, if
    // only the last lookup failed, id is R.id.tvTheme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
