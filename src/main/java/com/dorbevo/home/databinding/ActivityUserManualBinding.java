/*
 * Binds the activity_user_manual layout, whose ConstraintLayout root holds a RecyclerView and a
 * nested menu bar binding. inflate creates the tree and passes it to bind. bind resolves the two
 * children in order and returns a binding only when both exist; otherwise it throws naming the
 * missing one.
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

public final class ActivityUserManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvDeviceManual;

  @NonNull
  public final MenuBarDorbevoBinding userManualMenubar;

  private ActivityUserManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvDeviceManual, @NonNull MenuBarDorbevoBinding userManualMenubar) {
    this.rootView = rootView;
    this.rcvDeviceManual = rcvDeviceManual;
    this.userManualMenubar = userManualMenubar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_manual, parent, false);
    if (attachToParent) {
      // The root is attached only on request, and parent must then be non-null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManualBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The list is looked up first, so if both children are absent the error names
      // rcvDeviceManual.
      id = R.id.rcvDeviceManual;
      RecyclerView rcvDeviceManual = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceManual == null) {
        break missingId;
      }

      id = R.id.userManualMenubar;
      View userManualMenubar = ViewBindings.findChildViewById(rootView, id);
      if (userManualMenubar == null) {
        break missingId;
      }
      // The field keeps the binding built from the menu bar view, not the view itself.
      MenuBarDorbevoBinding binding_userManualMenubar = MenuBarDorbevoBinding.bind(userManualMenubar);

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ActivityUserManualBinding((ConstraintLayout) rootView, rcvDeviceManual,
          binding_userManualMenubar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
