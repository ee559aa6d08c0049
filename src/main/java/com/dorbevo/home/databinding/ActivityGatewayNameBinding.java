/*
 * Collects typed references to the views of the activity_gateway_name layout, and bind is the only
 * way to create one. The inflate overloads inflate the layout and call bind. bind checks each
 * required child by id in field order, binds the included menu bar through its nested binding, and
 * then calls the private constructor. The input view field is named differently from its id. A
 * missing child stops the lookups and throws a NullPointerException naming that id.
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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityGatewayNameBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSave;

  /**
   * Taken from id ipvName.
   */
  @NonNull
  public final InputFrameView nameInputView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvBackyard;

  @NonNull
  public final TextView tvBaseStation;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Private, so instances exist only after bind has found every view. All fields are final and
   * assigned once here.
   */
  private ActivityGatewayNameBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnSave,
      @NonNull InputFrameView nameInputView, @NonNull ImageView ivIcon,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tvBackyard,
      @NonNull TextView tvBaseStation, @NonNull TextView tvDoorbell, @NonNull TextView tvOffice,
      @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.nameInputView = nameInputView;
    this.ivIcon = ivIcon;
    this.menuBar = menuBar;
    this.tvBackyard = tvBackyard;
    this.tvBaseStation = tvBaseStation;
    this.tvDoorbell = tvDoorbell;
    this.tvOffice = tvOffice;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams and is not attached. The caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root, which bind needs, rather than the
    // parent. The parent still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_gateway_name, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true. A null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before each search, so a break names the missing view. Example: btnSave is
    // found but ipvName is not. id is then R.id.ipvName, the check breaks, and the message names
    // ipvName.
    missingId: {
      id = R.id.btnSave;
      FButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ipvName;
      // The local's type drives the inferred cast. A view under ipvName that is not an
      // InputFrameView throws ClassCastException rather than breaking.
      InputFrameView nameInputView = ViewBindings.findChildViewById(rootView, id);
      if (nameInputView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // menuBar is an included layout, fetched as a View and bound by MenuBarDorbevoBinding, which
      // checks its own children.
      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The nested binding is created before the five text views are checked, so a menu bar
      // failure surfaces first.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvBackyard;
      TextView tvBackyard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackyard == null) {
        break missingId;
      }

      id = R.id.tvBaseStation;
      TextView tvBaseStation = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseStation == null) {
        break missingId;
      }

      id = R.id.tvDoorbell;
      TextView tvDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException once every
      // lookup has passed.
      return new ActivityGatewayNameBinding((ConstraintLayout) rootView, btnSave, nameInputView,
          ivIcon, binding_menuBar, tvBackyard, tvBaseStation, tvDoorbell, tvOffice, tvSuggestion);
    }
    // getResourceName gives the package:type/entry form of the missing id. It throws
    // Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
