/*
 * Maps the seven id-bearing views of the menu_bar_drag layout onto typed final fields, held beside
 * a RelativeLayout root. inflate builds the layout and passes its root to bind. bind resolves the
 * ids one after another and either returns a filled binding or throws with the first missing id.
 * Once built, the binding only hands out the views it was given.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuBarDragBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout, so menu_bar_drag must
   * have one at its top.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivLeftDrag;

  @NonNull
  public final ImageView ivRight1Drag;

  /**
   * Typed as Button, so the view under this id must be a Button or subclass even though its name
   * starts with iv; an ImageView there fails the assignment in bind.
   */
  @NonNull
  public final Button ivRightDrag;

  @NonNull
  public final ImageView ivTitleDrag;

  @NonNull
  public final TextView tvRightDrag;

  @NonNull
  public final TextView tvTitleDrag;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View vSettingComponentBgDrag;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MenuBarDragBinding(@NonNull RelativeLayout root, @NonNull ImageView ivLeftDrag,
      @NonNull ImageView ivRight1Drag, @NonNull Button ivRightDrag,
      @NonNull ImageView ivTitleDrag, @NonNull TextView tvRightDrag, @NonNull TextView tvTitleDrag,
      @NonNull View vSettingComponentBgDrag) {
    this.root = root;
    this.ivLeftDrag = ivLeftDrag;
    this.ivRight1Drag = ivRight1Drag;
    this.ivRightDrag = ivRightDrag;
    this.ivTitleDrag = ivTitleDrag;
    this.tvRightDrag = tvRightDrag;
    this.tvTitleDrag = tvTitleDrag;
    this.vSettingComponentBgDrag = vSettingComponentBgDrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuBarDragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBarDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root params for that parent
    // without adding it; the addView below does the adding.
    View root = inflater.inflate(R.layout.menu_bar_drag, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attaching requires a container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs, so the order of the checks decides which id
   * an error names when several are absent.
   */
  @NonNull
  public static MenuBarDragBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivLeftDrag;
      ImageView ivLeftDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDrag == null) {
        break missingId;
      }

      id = R.id.ivRight1Drag;
      ImageView ivRight1Drag = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1Drag == null) {
        break missingId;
      }

      id = R.id.ivRightDrag;
      Button ivRightDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDrag == null) {
        break missingId;
      }

      id = R.id.ivTitleDrag;
      ImageView ivTitleDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDrag == null) {
        break missingId;
      }

      id = R.id.tvRightDrag;
      TextView tvRightDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDrag == null) {
        break missingId;
      }

      id = R.id.tvTitleDrag;
      TextView tvTitleDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrag == null) {
        break missingId;
      }

      id = R.id.vSettingComponentBgDrag;
      View vSettingComponentBgDrag = ViewBindings.findChildViewById(rootView, id);
      if (vSettingComponentBgDrag == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after every child
      // lookup has passed.
      return new MenuBarDragBinding((RelativeLayout) rootView, ivLeftDrag, ivRight1Drag, ivRightDrag,
          ivTitleDrag, tvRightDrag, tvTitleDrag, vSettingComponentBgDrag);
    }
    // A layout lacking only tvTitleDrag passes the first five checks and leaves id at
    // R.id.tvTitleDrag, so the NullPointerException carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
