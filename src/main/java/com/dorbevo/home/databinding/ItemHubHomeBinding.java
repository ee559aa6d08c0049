/*
 * Wraps the item_hub_home layout, exposing its ConstraintLayout root (also as container), a hub
 * image and a name text view. The inflate overloads create the tree and pass it to bind, which
 * looks up the two children, casts the root between the lookups and builds the instance. A missing
 * child stops binding with a NullPointerException naming that id.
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

import com.dorbevo.home.R;

public final class ItemHubHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hub;

  /**
   * Refers to the same view as rootView, taken from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  /**
   * Called only by bind once both children are found.
   */
  private ItemHubHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hub,
      @NonNull ConstraintLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.hub = hub;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is done below so the item root is returned
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_hub_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves id naming the absent view; e.g. without ivHub the error names ivHub and
    // tvName is never searched.
    missingId: {
      id = R.id.ivHub;
      ImageView hub = ViewBindings.findChildViewById(rootView, id);
      if (hub == null) {
        break missingId;
      }

      // Runs after the ivHub lookup, so a wrong root type throws ClassCastException only once
      // ivHub has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemHubHomeBinding((ConstraintLayout) rootView, hub, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of id, so the message points at the view
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
