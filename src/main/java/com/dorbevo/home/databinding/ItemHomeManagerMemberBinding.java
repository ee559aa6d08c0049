/*
 * Wraps the item_home_manager_member layout, a ConstraintLayout root holding an arrow image, a
 * rounded icon and a text view for the shared user's name. The inflate overloads create the tree
 * and call bind, which resolves the three children in order and builds the instance. If one is
 * absent, binding stops with a NullPointerException naming that id, and later lookups are not
 * tried.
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

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public final class ItemHomeManagerMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A RoundedImageView from the shared common module, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView shareUserName;

  /**
   * Only bind constructs this, after all three views are found.
   */
  private ItemHomeManagerMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RoundedImageView icon, @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.shareUserName = shareUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeManagerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeManagerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to the next step so the item root
    // is returned.
    View root = inflater.inflate(R.layout.item_home_manager_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeManagerMemberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // After a break, id names the absent view; e.g. a layout missing ivHomeManagerMemberIcon
    // reports that id and never checks tvShareUserName.
    missingId: {
      id = R.id.ivHomeManagerMemberArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivHomeManagerMemberIcon;
      // If the view under this id is not a RoundedImageView, the assignment throws
      // ClassCastException instead of the missing-view error.
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvShareUserName;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemHomeManagerMemberBinding((ConstraintLayout) rootView, arrow, icon,
          shareUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
