/*
 * Binds the views of R.layout.activity_doorbell_name to typed final fields. The inflate overloads
 * build the tree and delegate to bind. bind checks each required id in order and throws a
 * NullPointerException naming the first one missing; the menu bar is wrapped in a nested
 * MenuBarDorbevoBinding.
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
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityDoorbellNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSave;

  @NonNull
  public final InputFrameView ipvName;

  /**
   * A nested binding rather than a view, built in bind from the view found under R.id.menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvBackyard;

  @NonNull
  public final TextView tvDoorBell;

  @NonNull
  public final TextView tvFrontDoor;

  @NonNull
  public final TextView tvOffice;

  private ActivityDoorbellNameBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnSave,
      @NonNull InputFrameView ipvName, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull TextView tvBackyard, @NonNull TextView tvDoorBell, @NonNull TextView tvFrontDoor,
      @NonNull TextView tvOffice) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ipvName = ipvName;
    this.menuBar = menuBar;
    this.tvBackyard = tvBackyard;
    this.tvDoorBell = tvDoorBell;
    this.tvFrontDoor = tvFrontDoor;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument overload, except that parent supplies layout params. When
   * attachToParent is true, parent must be non-null, and the root is added before bind runs, so it
   * stays attached even if bind throws.
   */
  @NonNull
  public static ActivityDoorbellNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doorbell_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellNameBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still naming that view. The order btnSave,
    // ipvName, menuBar, then the text views decides which id is reported.
    missingId: {
      id = R.id.btnSave;
      FButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ipvName;
      InputFrameView ipvName = ViewBindings.findChildViewById(rootView, id);
      if (ipvName == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The menu bar is fetched as a plain View and then wrapped in its own MenuBarDorbevoBinding.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Bound before the four text views are looked up, so any exception from this nested bind is
      // thrown ahead of a missing text view.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvBackyard;
      TextView tvBackyard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackyard == null) {
        break missingId;
      }

      id = R.id.tvDoorBell;
      TextView tvDoorBell = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorBell == null) {
        break missingId;
      }

      id = R.id.tvFrontDoor;
      TextView tvFrontDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontDoor == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException only when every required child exists.
      return new ActivityDoorbellNameBinding((ConstraintLayout) rootView, btnSave, ipvName,
          binding_menuBar, tvBackyard, tvDoorBell, tvFrontDoor, tvOffice);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
