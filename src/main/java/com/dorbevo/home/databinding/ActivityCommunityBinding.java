/*
 * Wraps the activity_community layout: the inflate overloads load it and hand the root view to
 * bind, which looks up the RecyclerView and the included title bar by ID and returns an object
 * holding direct references to them. bind throws when either lookup fails, so a binding it returns
 * never has an unset field.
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

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with ID rcvClub; the adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView rcvClub;

  /**
   * Holds the binding of the included menu bar rather than a raw View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  private ActivityCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvClub,
      @NonNull MenuBarDorbevoBinding titleBar) {
    this.rootView = rootView;
    this.rcvClub = rcvClub;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs. Attaching to parent then happens separately below. parent still supplies layout
    // params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being searched. If
    // rcvClub is found but titleBar is not, id is R.id.titleBar, and the message names titleBar.
    missingId: {
      id = R.id.rcvClub;
      RecyclerView rcvClub = ViewBindings.findChildViewById(rootView, id);
      if (rcvClub == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityCommunityBinding((ConstraintLayout) rootView, rcvClub, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
