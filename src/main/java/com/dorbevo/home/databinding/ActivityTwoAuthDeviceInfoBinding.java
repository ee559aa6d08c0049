/*
 * Holds typed references to the views of the activity_two_auth_device_info layout, so callers need
 * no findViewById lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and returns a fully populated
 * binding, or throws naming the first view it could not find. The menu bar is kept as a nested
 * MenuBarDorbevoBinding rather than a raw view, and every field is final and set once in the
 * private constructor.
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
import com.dorbevo.home.widget.FButton;

public final class ActivityTwoAuthDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnRemove;

  /**
   * The menu bar's own children are reached through this nested binding, not through fields on
   * this class.
   */
  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * Same object as rootView, because bind fills it by casting the root itself instead of searching
   * its children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  private ActivityTwoAuthDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnRemove, @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvActiveName,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvModelName,
      @NonNull TextView tvModelTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.rootLayout = rootLayout;
    this.tvActiveName = tvActiveName;
    this.tvActiveTitle = tvActiveTitle;
    this.tvModelName = tvModelName;
    this.tvModelTitle = tvModelTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoAuthDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoAuthDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens below only on request, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_two_auth_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoAuthDeviceInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnRemove;
      // Lookups run in this order, so when several views are absent the error names the earliest,
      // for example btnRemove before tvName.
      FButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // This needs no lookup or null check; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvActiveName;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tvActiveTitle;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      return new ActivityTwoAuthDeviceInfoBinding((ConstraintLayout) rootView, btnRemove,
          binding_managerAccountMenuBar, rootLayout, tvActiveName, tvActiveTitle, tvModelName,
          tvModelTitle, tvName, tvNameTitle);
    }
    // This is reached only through a break. getResourceName turns the stored id into its full
    // resource name, so a missing tvName gives a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
