/*
 * Binds activity_name_device, a LinearLayout with an included menu bar and eight TextViews: seven
 * carry room or place names, plus tvCustomize. Both inflate overloads end in bind. bind first
 * wraps the menuBar include in a MenuBarDorbevoBinding, then checks each TextView ID in
 * alphabetical order. It calls the private constructor only when all nine lookups succeed; the
 * first miss ends the block and throws with that ID's resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityNameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included layout found under ID menuBar, rather than holding its root View.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvBabyRoom;

  @NonNull
  public final TextView tvBackyard;

  /**
   * tvCustomize is bound the same way as the room-name TextViews; the binding gives it no special
   * handling.
   */
  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvFrontDoor;

  @NonNull
  public final TextView tvGarage;

  @NonNull
  public final TextView tvKitchen;

  @NonNull
  public final TextView tvLivingRoom;

  @NonNull
  public final TextView tvOffice;

  /**
   * Arguments are positional and follow the lookup order in bind, so adding a view means adding it
   * to both in the matching position.
   */
  private ActivityNameDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tvBabyRoom,
      @NonNull TextView tvBackyard, @NonNull TextView tvCustomize, @NonNull TextView tvFrontDoor,
      @NonNull TextView tvGarage, @NonNull TextView tvKitchen, @NonNull TextView tvLivingRoom,
      @NonNull TextView tvOffice) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.tvBabyRoom = tvBabyRoom;
    this.tvBackyard = tvBackyard;
    this.tvCustomize = tvCustomize;
    this.tvFrontDoor = tvFrontDoor;
    this.tvGarage = tvGarage;
    this.tvKitchen = tvKitchen;
    this.tvLivingRoom = tvLivingRoom;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_name_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // menuBar is resolved and wrapped before any TextView lookup, so a missing menuBar is
      // reported even if TextViews are also missing.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvBabyRoom;
      TextView tvBabyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyRoom == null) {
        break missingId;
      }

      id = R.id.tvBackyard;
      TextView tvBackyard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackyard == null) {
        break missingId;
      }

      id = R.id.tvCustomize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tvFrontDoor;
      TextView tvFrontDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontDoor == null) {
        break missingId;
      }

      id = R.id.tvGarage;
      TextView tvGarage = ViewBindings.findChildViewById(rootView, id);
      if (tvGarage == null) {
        break missingId;
      }

      id = R.id.tvKitchen;
      TextView tvKitchen = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchen == null) {
        break missingId;
      }

      id = R.id.tvLivingRoom;
      TextView tvLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingRoom == null) {
        break missingId;
      }

      // This is the last lookup; for example, a layout lacking only tvOffice passes eight checks
      // and still throws naming tvOffice.
      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNameDeviceBinding((LinearLayout) rootView, binding_menuBar, tvBabyRoom,
          tvBackyard, tvCustomize, tvFrontDoor, tvGarage, tvKitchen, tvLivingRoom, tvOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
