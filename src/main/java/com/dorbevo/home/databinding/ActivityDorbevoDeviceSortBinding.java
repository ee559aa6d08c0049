/*
 * Binds activity_dorbevo_device_sort: inflate builds the tree and calls bind, which finds the
 * RecyclerView and the title bar's root by ID, wraps the latter with MenuBarDorbevoBinding.bind,
 * and returns a binding rooted at the layout's ConstraintLayout. A missing ID ends in a
 * NullPointerException that names it.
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

/**
 * Binding for activity_dorbevo_device_sort. The title bar is exposed as a nested MenuBarDorbevoBinding
 * rather than as a raw view.
 */
public final class ActivityDorbevoDeviceSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDevceList;

  @NonNull
  public final MenuBarDorbevoBinding titlebar;

  private ActivityDorbevoDeviceSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevceList, @NonNull MenuBarDorbevoBinding titlebar) {
    this.rootView = rootView;
    this.rvDevceList = rvDevceList;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoDeviceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoDeviceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; attachToParent is honoured by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dorbevo_device_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoDeviceSortBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the labeled block reports the first one
    // missing: rvDevceList is checked before titlebar, so if both are absent the message names
    // rvDevceList.
    int id;
    missingId: {
      id = R.id.rvDevceList;
      RecyclerView rvDevceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevceList == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The included title bar is bound only after its root view is found. Its inner views are
      // resolved by MenuBarDorbevoBinding.bind, not here.
      MenuBarDorbevoBinding binding_titlebar = MenuBarDorbevoBinding.bind(titlebar);

      // The root is cast to ConstraintLayout only here, after both lookups succeed, so a root of
      // another type gives ClassCastException rather than the missing-view error.
      return new ActivityDorbevoDeviceSortBinding((ConstraintLayout) rootView, rvDevceList,
          binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
