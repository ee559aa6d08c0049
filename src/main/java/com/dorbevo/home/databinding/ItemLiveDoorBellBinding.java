/*
 * Wraps an inflated item_live_door_bell row, exposing its ConstraintLayout root both through
 * getRoot and as container, plus a required name TextView. The inflate overloads inflate without
 * attaching, optionally add the root to parent, and hand off to bind.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemLiveDoorBellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView nameText;

  private ItemLiveDoorBellBinding(ConstraintLayout rootView, ConstraintLayout container,
      TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDoorBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDoorBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_door_bell, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDoorBellBinding bind(@NonNull View rootView) {
    // Cast happens first, so a root of another class throws ClassCastException before tvName is
    // looked up; container is the same object as rootView.
    ConstraintLayout container = (ConstraintLayout) rootView;

    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (nameText == null) {
      // Reached only when no descendant of rootView has tvName; the exception message names the ID
      // in full resource form.
      String missingId = rootView.getResources().getResourceName(R.id.tvName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLiveDoorBellBinding((ConstraintLayout) rootView, container, nameText);
  }
}
