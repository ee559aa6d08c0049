/*
 * Binds the eight id-bearing views of menu_bar_message to final fields under a FrameLayout root:
 * two LinearLayout containers plus three images and three texts. Views come from inflate, which
 * creates the layout, or from bind applied to an existing tree. bind resolves each id in sequence
 * and stops at the first one that is absent. The private constructor only stores what bind found,
 * so every public field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuBarMessageBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as LinearLayout, so the view under containerDeteleTitle must be a LinearLayout or
   * subclass; the same holds for containerTitle below.
   */
  @NonNull
  public final LinearLayout containerDeteleTitle;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView ivDeleteLeft;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDeleteRight;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private MenuBarMessageBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout containerDeteleTitle, @NonNull LinearLayout containerTitle,
      @NonNull ImageView ivDeleteLeft, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvDeleteRight, @NonNull TextView tvDeleteTitle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.containerDeteleTitle = containerDeteleTitle;
    this.containerTitle = containerTitle;
    this.ivDeleteLeft = ivDeleteLeft;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDeleteRight = tvDeleteRight;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuBarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // inflater from adding the view itself.
    View root = inflater.inflate(R.layout.menu_bar_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * containerDeteleTitle is looked up first, so a tree missing every view reports that id and
   * nothing else.
   */
  @NonNull
  public static MenuBarMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.containerDeteleTitle;
      LinearLayout containerDeteleTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerDeteleTitle == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.ivDeleteLeft;
      ImageView ivDeleteLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLeft == null) {
        break missingId;
      }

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

      id = R.id.tvDeleteRight;
      TextView tvDeleteRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRight == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all children were
      // found.
      return new MenuBarMessageBinding((FrameLayout) rootView, containerDeteleTitle, containerTitle,
          ivDeleteLeft, ivLeft, ivRight, tvDeleteRight, tvDeleteTitle, tvTitle);
    }
    // If only tvDeleteTitle is missing, six lookups pass, id is left at R.id.tvDeleteTitle, and
    // that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
