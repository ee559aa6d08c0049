/*
 * Binds the activity_doorbell_fireware layout to typed fields: two RelativeLayout rows, two arrow
 * images, a line view, three text views, and an included menu bar stored under the field name
 * include. Callers get an instance either from inflate, which inflates the layout and hands the
 * root to bind, or from bind on an existing tree. bind verifies each required child in order and
 * throws on the first missing one, so no instance ever has a null field. Apart from getRoot there
 * is no separate field for the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDoorbellFirewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerBell;

  @NonNull
  public final RelativeLayout containerChime;

  /**
   * Named after the id R.id.include. It holds a nested MenuBarDorbevoBinding built from that view,
   * not the view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding include;

  @NonNull
  public final ImageView ivBellNext;

  @NonNull
  public final ImageView ivNameNext;

  /**
   * Typed as a plain View, so any view class at this id passes the lookup.
   */
  @NonNull
  public final View lineName;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvLocationBellTitle;

  @NonNull
  public final TextView tvLocationNameTitle;

  /**
   * Stores the references bind has already checked, without checking them again.
   */
  private ActivityDoorbellFirewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerBell, @NonNull RelativeLayout containerChime,
      @NonNull MenuBarDorbevoBinding include, @NonNull ImageView ivBellNext,
      @NonNull ImageView ivNameNext, @NonNull View lineName, @NonNull TextView tvCameraAlias,
      @NonNull TextView tvLocationBellTitle, @NonNull TextView tvLocationNameTitle) {
    this.rootView = rootView;
    this.containerBell = containerBell;
    this.containerChime = containerChime;
    this.include = include;
    this.ivBellNext = ivBellNext;
    this.ivNameNext = ivNameNext;
    this.lineName = lineName;
    this.tvCameraAlias = tvCameraAlias;
    this.tvLocationBellTitle = tvLocationBellTitle;
    this.tvLocationNameTitle = tvLocationNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityDoorbellFirewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellFirewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView below keeps one code path whether or not a
    // parent is given. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_doorbell_fireware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellFirewareBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.containerBell;
      RelativeLayout containerBell = ViewBindings.findChildViewById(rootView, id);
      if (containerBell == null) {
        break missingId;
      }

      id = R.id.containerChime;
      RelativeLayout containerChime = ViewBindings.findChildViewById(rootView, id);
      if (containerChime == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is null-checked before MenuBarDorbevoBinding.bind wraps it, so a missing
      // include is reported under R.id.include.
      MenuBarDorbevoBinding binding_include = MenuBarDorbevoBinding.bind(include);

      id = R.id.ivBellNext;
      ImageView ivBellNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBellNext == null) {
        break missingId;
      }

      id = R.id.ivNameNext;
      ImageView ivNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNameNext == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        break missingId;
      }

      id = R.id.tvLocationBellTitle;
      TextView tvLocationBellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationBellTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationNameTitle;
      TextView tvLocationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast is the only remaining point of failure and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityDoorbellFirewareBinding((ConstraintLayout) rootView, containerBell,
          containerChime, binding_include, ivBellNext, ivNameNext, lineName, tvCameraAlias,
          tvLocationBellTitle, tvLocationNameTitle);
    }
    // id still holds the resource of the failed lookup, for example R.id.ivNameNext when that
    // image is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
