/*
 * Binds the status-bar toggle layout: a ConstraintLayout root holding three ImageViews, a
 * LinearLayout and a TextView, each found by ID. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves the children in order, reuses the root as contentLayout and
 * builds a holder with fixed references. If any child is absent, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuStatusBarToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView tvTitle;

  private MenuStatusBarToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle, @NonNull LinearLayout statusView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuStatusBarToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the layout root itself. Attaching then happens through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static MenuStatusBarToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_status_bar_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuStatusBarToggleBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // Lookups run ivLeft, ivRight, ivTitle, status_view, then tvTitle, and the first null stops
    // the chain. If ivRight and tvTitle were both absent, id would hold ivRight's ID when the
    // block exits, so only ivRight is reported.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This cast sits between lookups and has no ID of its own. If the root is not a
      // ConstraintLayout, it throws ClassCastException before tvTitle is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MenuStatusBarToggleBinding((ConstraintLayout) rootView, contentLayout, ivLeft,
          ivRight, ivTitle, statusView, tvTitle);
    }
    // Runs only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
