/*
 * Binds the activity_manage_home layout, which has a ConstraintLayout root holding a menu bar and
 * one RecyclerView. inflate builds the view tree and passes it to bind. bind finds both children
 * by ID, wraps the menu bar in a nested MenuBarBinding and returns a holder, or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityManageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MenuBarBinding, not the MenuBarDorbevoBinding used by the other bindings here, so its
   * fields follow that binding's layout.
   */
  @NonNull
  public final MenuBarBinding homeManageMenuBar;

  @NonNull
  public final RecyclerView rcvHomeManageList;

  private ActivityManageHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarBinding homeManageMenuBar, @NonNull RecyclerView rcvHomeManageList) {
    this.rootView = rootView;
    this.homeManageMenuBar = homeManageMenuBar;
    this.rcvHomeManageList = rcvHomeManageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is applied by addView afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.homeManageMenuBar;
      View homeManageMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (homeManageMenuBar == null) {
        break missingId;
      }
      // The menu bar is bound before the list is checked, so this nested bind runs even when
      // rcvHomeManageList turns out to be missing.
      MenuBarBinding binding_homeManageMenuBar = MenuBarBinding.bind(homeManageMenuBar);

      id = R.id.rcvHomeManageList;
      RecyclerView rcvHomeManageList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeManageList == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new ActivityManageHomeBinding((ConstraintLayout) rootView, binding_homeManageMenuBar,
          rcvHomeManageList);
    }
    // For example, a missing rcvHomeManageList leaves id at R.id.rcvHomeManageList, and its
    // resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
