/*
 * Provides typed access to the home setting layout: a remove button, a name row with its arrow and
 * two labels, and the included menu bar. inflate produces the view tree, and bind looks up each
 * child by ID before the private constructor is allowed to run. Binding fails with a
 * NullPointerException naming the first absent ID, so callers never see partly bound fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityHomeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton removeButton;

  /**
   * The LinearLayout found under homeNameBar; the name, title and arrow views are looked up on
   * their own rather than through this row.
   */
  @NonNull
  public final LinearLayout nameBar;

  /**
   * Holds the binding built from the homeSettingMenuBar include, not the raw view.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nameTitleView;

  /**
   * Private, so a caller can only get an instance from bind or inflate.
   */
  private ActivityHomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FButton removeButton, @NonNull LinearLayout nameBar,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ImageView arrowImage,
      @NonNull TextView nameView, @NonNull TextView nameTitleView) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.nameBar = nameBar;
    this.menuBar = menuBar;
    this.arrowImage = arrowImage;
    this.nameView = nameView;
    this.nameTitleView = nameTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot argument is always false here, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Six lookups in order, from btnHomeRemove to tvHomeNameTitle; the first null ends the block.
    missingId: {
      id = R.id.btnHomeRemove;
      FButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.homeNameBar;
      LinearLayout nameBar = ViewBindings.findChildViewById(rootView, id);
      if (nameBar == null) {
        break missingId;
      }

      id = R.id.homeSettingMenuBar;
      View homeSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_homeSettingMenuBar = MenuBarDorbevoBinding.bind(homeSettingMenuBar);

      id = R.id.ivRightarrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvHomeNameTitle;
      TextView nameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHomeSettingBinding((LinearLayout) rootView, removeButton, nameBar,
          binding_homeSettingMenuBar, arrowImage, nameView, nameTitleView);
    }
    // Example: with tvHomeName missing, the message names tvHomeName, and the later
    // tvHomeNameTitle lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
