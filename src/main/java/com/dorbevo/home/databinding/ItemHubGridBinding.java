/*
 * Wraps the item_hub_grid layout, exposing its ConstraintLayout root (also as container) plus a
 * hub image, connect-info and name text views and a plain View under vSelected. The inflate
 * overloads build the tree and delegate to bind, which does the four lookups in order, casting the
 * root partway through, then builds the instance. The first child not found stops binding with a
 * NullPointerException naming its resource.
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

public final class ItemHubGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hub;

  /**
   * The same object as rootView; bind fills both from casts of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView connectInfo;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so any widget under vSelected fits.
   */
  @NonNull
  public final View selected;

  /**
   * Private; bind is the only caller.
   */
  private ItemHubGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hub,
      @NonNull ConstraintLayout container, @NonNull TextView connectInfo, @NonNull TextView name,
      @NonNull View selected) {
    this.rootView = rootView;
    this.hub = hub;
    this.container = container;
    this.connectInfo = connectInfo;
    this.name = name;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attaching waits for the next step, so the item root is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_hub_grid, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubGridBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id holds the current lookup, so a break reports the first absent view; e.g. ivHub present
    // and tvConnectInfo absent gives an error naming tvConnectInfo.
    missingId: {
      id = R.id.ivHub;
      ImageView hub = ViewBindings.findChildViewById(rootView, id);
      if (hub == null) {
        break missingId;
      }

      // This cast comes after the ivHub lookup, so a missing ivHub is reported as a missing view
      // before a wrong root type can throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvConnectInfo;
      TextView connectInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemHubGridBinding((ConstraintLayout) rootView, hub, container, connectInfo, name,
          selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break; the message ends with the full resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
